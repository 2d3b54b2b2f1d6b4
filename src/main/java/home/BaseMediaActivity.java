package home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of MainActivity: a plain AppCompatActivity (what the obfuscator left of the injection base).
 */
public abstract class BaseMediaActivity extends AppCompatActivity {
}
