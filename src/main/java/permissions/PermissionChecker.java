package permissions;

import android.content.Context;

/**
 * androidx.core's PermissionChecker under the name the launcher imports.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
