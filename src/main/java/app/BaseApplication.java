package app;

import android.app.Application;

/**
 * Base of MyApplication: a plain Application.
 */
public class BaseApplication extends Application {
}
