/*
 * Routes each launch to the right screen and then finishes itself. An "update_app" extra starts
 * the update flow and a "rate_app" extra starts the rating flow. Otherwise a first launch opens
 * IntroActivity, and later launches open MainActivity when storage access is granted, or
 * IntroActivity asking only for permissions when it is not.
 */
package com.branetia.whats.deleted.ui.activities;

import androidx.core.content.PermissionChecker;

import core.AppConstants;
import core.PreferencesStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherActivity extends Activity {

    @Override
    // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int sdkInt = Build.VERSION.SDK_INT;
        // The extras are checked in this order, so an intent that carries both "update_app" and
        // "rate_app" only starts the update.
        if (getIntent().hasExtra("update_app")) {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            String packageName = getApplicationContext().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            AppConstants.startUpdate(applicationContext, packageName);
        } else if (getIntent().hasExtra("rate_app")) {
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            AppConstants.startRateApp(applicationContext2);
        } else {
            PreferencesStore companion = PreferencesStore.getInstance();
            // The first-launch flag defaults to true, so a fresh install with no stored value goes
            // to the full intro.
            if (companion.preferences.getBoolean(companion.firstLaunchKey, true)) {
                Intent intent = new Intent(this, (Class<?>) IntroActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                intent.putExtra("ask_only_permissions", false);
                startActivity(intent);
            } else {
                boolean hasPermission;
                // Below API 30 the READ_EXTERNAL_STORAGE grant is enough, and 0 means
                // PERMISSION_GRANTED. From API 30 all-files access is checked instead.
                if (sdkInt < 30) {
                    hasPermission = PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0;
                } else {
                    hasPermission = AppConstants.hasAllFilesAccess(this);
                }
                if (hasPermission) {
                    Intent intent2 = new Intent(this, (Class<?>) MainActivity.class);
                    intent2.setFlags(268435456);
                    startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(this, (Class<?>) IntroActivity.class);
                    intent3.addFlags(268435456);
                    intent3.putExtra("ask_only_permissions", true);
                    startActivity(intent3);
                }
            }
        }
        // finish runs after every branch, so this activity never stays on the back stack.
        finish();
    }
}
