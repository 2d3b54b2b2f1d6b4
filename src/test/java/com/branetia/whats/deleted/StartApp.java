package com.branetia.whats.deleted;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.gallery.StatusTree;
import com.branetia.whats.deleted.ui.activities.LauncherActivity;
import core.PreferencesStore;
import data.SourceType;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command (not an assertion test): starts the app from its launcher intent, or from
 * -Dstart.activity, with the extras of -Dstart.extras ("key=value,key=value"; true/false and
 * numbers are typed, "type" is a SourceType name), follows the activities it starts, prints the
 * screen it reaches and saves a PNG screenshot to -Dstart.png (target/screen.png). With
 * -Dstart.storage=DIR it plays the host for a user who has been through the intro (playTheHost).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String storage = System.getProperty("start.storage", "");
        if (!storage.isEmpty()) {
            playTheHost(new File(storage).getAbsoluteFile());
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String name = System.getProperty("start.activity", "");
        intent.setClassName("com.branetia.whats.deleted", name.isEmpty() ? LauncherActivity.class.getName() : name);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            if (key.equals("type")) intent.putExtra(key, (android.os.Parcelable) SourceType.valueOf(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        Activity activity = start(intent);
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + next);
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals("com.branetia.whats.deleted")) break;
            activity = start(next);
        }
        // Loads and pictures arrive from other threads: let them land before the screen is read.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("start.png", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png);
        }
    }

    /**
     * What the system does for a user who has been through the intro: storage is the shared
     * storage (Downloads = storage/Download), its Android/media is served and stored as the picked
     * tree, all-files access and the battery exemption are held, and the first-launch flag is
     * written as the intro writes it.
     */
    private static void playTheHost(File storage) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        StatusTree.install(storage);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        PreferencesStore store = PreferencesStore.getInstance();
        store.preferences.edit().putBoolean(store.firstLaunchKey, false).commit();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
