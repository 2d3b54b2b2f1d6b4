/*
 * Restarts the file observer service once the device finishes booting. Any other broadcast action
 * is ignored, so the receiver does nothing for it.
 */
package com.branetia.whats.deleted.receivers;

import media.MediaFileFactory;

import kotlin.text.StringsKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branetia.whats.deleted.services.FileObserverService;
import kotlin.jvm.internal.Intrinsics;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The comparison is case-sensitive. A null action does not match, so nothing is started.
        if (StringsKt.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED", false)) {
            int requestCode = FileObserverService.defaultRequestCode;
            // Starting the service is handed to MediaFileFactory, which gets the receiver's
            // context.
            MediaFileFactory.startObserverService(context);
        }
    }
}
