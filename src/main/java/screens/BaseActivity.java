package screens;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of IntroActivity and MediaSliderActivity: a plain AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
    }

    /**
     * kind is not a layout id, and nothing here depends on it.
     */
    public BaseActivity(int kind) {
    }
}
