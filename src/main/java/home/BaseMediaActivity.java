package home;

import androidx.appcompat.app.AppCompatActivity;

import compat.MainActivityCallback;

/**
 * Base of MainActivity: a plain AppCompatActivity (what the obfuscator left of the injection base).
 */
public abstract class BaseMediaActivity extends AppCompatActivity implements MainActivityCallback {
    public BaseMediaActivity() {
    }

    /**
     * kind told apart the base classes that the obfuscated build merged into this one; it is not a
     * layout id, and nothing here depends on it.
     */
    public BaseMediaActivity(int kind) {
    }
}
