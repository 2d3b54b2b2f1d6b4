package home;

import androidx.appcompat.app.AppCompatActivity;

import compat.MainActivityCallback;

/**
 * Base of MainActivity: a plain AppCompatActivity.
 */
public abstract class BaseMediaActivity extends AppCompatActivity implements MainActivityCallback {
    public BaseMediaActivity() {
    }

    /**
     * kind is not a layout id, and nothing here depends on it.
     */
    public BaseMediaActivity(int kind) {
    }
}
