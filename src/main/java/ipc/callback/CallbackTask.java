/*
 * A Runnable that carries a target, a payload and an int code, and on run dispatches by kind to
 * one deferred delivery: a remote callback result, an activity result registry entry, an
 * intent-sender failure, a session event, permission results, a status listener, init callbacks,
 * an intent handler, or a foreground notification. Each constructor fixes the kind, and the
 * list-based ones use kind 6 with a copied list.
 */
package ipc.callback;

import activity.ActivityRegistry;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.work.impl.foreground.SystemForegroundService;

import androidx.core.util.Preconditions;

import init.InitCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import owner.RequestOwner;

import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback;

import receiver.IntentHandler;

import recycler.ValueHolder;

import request.PendingRequest;

import results.CallbackEntry;
import results.ResultCallback;
import results.ResultRegistry;

import session.SessionCallbackRelay;

import status.StatusListener;

public final class CallbackTask implements Runnable {
    public final int code;
    /**
     * Selects the branch in run; 0 to 7 map to cases and any other value falls to the notification
     * branch.
     */
    public int kind;
    /**
     * The runtime types of payload and target depend on kind; a mismatch makes the cast in run
     * throw ClassCastException.
     */
    public final Object payload;
    public final Object target;

    /**
     * Delegates to the list constructor, which copies the list.
     */
    public CallbackTask(int code, ArrayList arrayList) {
        this(arrayList, code, (Throwable) null);
        this.kind = 6;
    }

    @Override
    public final void run() {
        // kind selects which deferred callback this task delivers
        int kind = this.kind;
        final Object payload = this.payload;
        final Object target = this.target;
        int code = this.code;
        int index = 0;
        switch (kind) {
            case 0:
                ((RemoteCallback) target).onResult(code, (Bundle) payload);
                return;
            case 1:
                final ResultRegistry registry = (ActivityRegistry) target;
                Object result = ((ValueHolder) payload).value;
                // A request code with no registered key means nobody asked for this result, so it
                // is dropped.
                final String key = (String) registry.requestCodeToKey.get(code);
                if (key == null) {
                    return;
                }
                final CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                if (entry != null) {
                    ResultCallback callback = entry.callback;
                    if (callback != null) {
                        // Removing the key from launchedKeys gates delivery, so a result reaches
                        // the callback only if that key is in launchedKeys and only once per
                        // launch.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                            return;
                        }
                        return;
                    }
                }
                // With no callback registered yet, the raw pending entry is dropped and the parsed
                // result is kept under the key for later pickup.
                registry.pendingResults.remove(key);
                registry.parsedPendingResults.put(key, result);
                return;
            case 2:
                ((ActivityRegistry) target).dispatchResult(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            case 3:
                SessionCallbackRelay relay = (SessionCallbackRelay) target;
                relay.callback.onEvent(code, (Bundle) payload);
                return;
            case 4:
                String[] permissions = (String[]) payload;
                // Grant results are read from the package manager's current state rather than from
                // a dialog; for example, two requested permissions yield two entries in the same
                // order.
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                while (index < length) {
                    grantResults[index] = packageManager.checkPermission(permissions[index], packageName);
                    index++;
                }
                ((OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(code, permissions, grantResults);
                return;
            case 5:
                StatusListener statusListener = (StatusListener) ((PendingRequest) payload).listener;
                if (statusListener != null) {
                    statusListener.onStatus(code);
                    return;
                }
                return;
            case 6:
                List list = (List) payload;
                int size = list.size();
                // Code 1 means success and calls onInitSucceeded on every callback; any other code
                // calls onInitFailed on all of them.
                if (code != 1) {
                    while (index < size) {
                        ((InitCallback) list.get(index)).onInitFailed();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((InitCallback) list.get(index)).onInitSucceeded();
                    index++;
                }
                return;
            case 7:
                ((IntentHandler) payload).handle(code, (Intent) target);
                return;
            default:
                ((SystemForegroundService) target).notificationManager.notify(code, (Notification) payload);
                return;
        }
    }

    /**
     * Wraps one callback in a single-element list so it shares the list path in run.
     */
    public CallbackTask(InitCallback initCallback, int code) {
        this(Arrays.asList(new InitCallback[]{initCallback}), code, (Throwable) null);
        this.kind = 6;
        Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
    }

    public CallbackTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Same fields as the previous constructor, with payload and target taken in the other order.
     */
    public CallbackTask(Object payload, Object target, int code, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    public CallbackTask(RequestOwner owner, PendingRequest request, int code) {
        this.kind = 5;
        this.target = owner;
        this.payload = request;
        this.code = code;
    }

    public CallbackTask(List list, int code, Throwable throwable) {
        this.kind = 6;
        Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        // The copy keeps later changes to the caller's list from affecting which callbacks run.
        this.payload = new ArrayList(list);
        this.code = code;
        this.target = throwable;
    }
}
