package core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

/**
 * The messenger's statuses folders below API 30, the storage-access check and the store-page links.
 */
public final class AppConstants {

    public static final String FOLDER_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
    public static final String BUSINESS_FOLDER_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";

    private AppConstants() {
    }

    /** Below API 30 there is no all-files access to ask for, so this is true. */
    public static boolean hasAllFilesAccess(Context context) {
        return utils.StorageAccessKt.hasManageStorageAccess(context);
    }

    /** Opens the store page of pkg, in the store app if there is one, else in the browser. */
    public static void startUpdate(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens this app's own store page, where it can be rated. */
    public static void startRateApp(Context context) {
        startUpdate(context, context.getPackageName());
    }
}
