package app;

import android.app.Application;

/**
 * Base of MyApplication. It stands where the obfuscated build had a generated base class; this app
 * needs no more than a plain Application.
 */
public class BaseApplication extends Application {
}
