/*
 * Robolectric tests for the callback plumbing. RemoteCallback round-trips through a Parcel and is
 * called over Binder, and BinderStub checks interface tokens. CallbackTask dispatches by a numeric
 * kind to a remote callback, an ActivityRegistry, a permission callback, init callbacks or an
 * intent handler, and StringBuilderWriter skips nulls. Transactions are hand-built parcels holding
 * the interface token, the result code, a presence flag and the optional Bundle.
 */
package ipc.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import activity.ActivityRegistry;
import init.InitCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import recycler.ValueHolder;
import results.CallbackEntry;
import util.text.StringBuilderWriter;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {

    /**
     * Records the last result it receives; the code starts at -1 so that an untouched recorder can
     * be told apart.
     */
    static class Recorder extends RemoteCallback {
        int code = -1;
        Bundle bundle;

        Recorder() {
            // A parcel holding only a null binder lets the callback be built with no remote side,
            // so calls land on this object's onResult.
            super(emptyParcel());
        }

        @Override
        public void onResult(int resultCode, Bundle bundle) {
            this.code = resultCode;
            this.bundle = bundle;
        }

        static Parcel emptyParcel() {
            Parcel parcel = Parcel.obtain();
            parcel.writeStrongBinder(null);
            parcel.setDataPosition(0);
            return parcel;
        }
    }

    /**
     * Public so that Robolectric can build it; it keeps the grant results that CallbackTask
     * delivers.
     */
    public static class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
        int[] grants;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            grants = grantResults;
        }
    }

    /**
     * Lays out a transaction as the stub reads it: the token, the code, then 1 and the Bundle, or
     * 0 when there is none, rewound so the reader starts at the beginning.
     */
    private static Parcel call(int code, String token, Bundle bundle) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeInt(code);
        data.writeInt(bundle == null ? 0 : 1);
        if (bundle != null) bundle.writeToParcel(data, 0);
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void remoteCallbackTravelsThroughParcelAndBinder() throws Exception {
        Recorder recorder = new Recorder();
        Parcel parcel = Parcel.obtain();
        recorder.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RemoteCallback local = RemoteCallback.CREATOR.createFromParcel(parcel);
        // Unparceling a callback written in this process yields a local stub.
        assertTrue(local.binder instanceof BinderStub);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Transaction 1 carrying code 7 and {"k": "v"} must reach the recorder behind the stub.
        local.binder.asBinder().transact(1, call(7, IRemoteCallback.DESCRIPTOR, bundle), Parcel.obtain(), 0);
        assertEquals(7, recorder.code);
        assertEquals("v", recorder.bundle.getString("k"));

        // a binder of another process is wrapped in a proxy that still transacts to the stub
        BinderStub stub = (BinderStub) local.binder;
        // This Binder forwards every transaction to the stub and plays the binder of another
        // process.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
        Parcel other = Parcel.obtain();
        other.writeStrongBinder(remote);
        other.setDataPosition(0);
        RemoteCallback proxied = new RemoteCallback(other);
        // A binder that is not a stub is wrapped in a BinderProxy, whose calls still reach the
        // recorder, here with code 3 and no Bundle.
        assertTrue(proxied.binder instanceof BinderProxy);
        proxied.binder.asBinder().transact(1, call(3, IRemoteCallback.DESCRIPTOR, null), Parcel.obtain(), 0);
        assertEquals(3, recorder.code);
        assertNull(recorder.bundle);
    }

    @Test
    public void stubAnswersDescriptorAndRejectsWrongToken() throws Exception {
        Recorder recorder = new Recorder();
        BinderStub stub = new BinderStub(recorder);
        Parcel reply = Parcel.obtain();
        // For this transaction code the stub writes its interface descriptor into the reply and
        // returns true.
        assertTrue(stub.transact(1598968902, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(IRemoteCallback.DESCRIPTOR, reply.readString());
        try {
            stub.transact(1, call(5, "wrong.Token", null), Parcel.obtain(), 0);
        } catch (SecurityException expected) {
            // the token check refuses the call
        }
        // The call with the wrong token must not reach onResult, so the code keeps its initial -1.
        assertEquals(-1, recorder.code);
    }

    @Test
    public void deliversEachKindToItsTarget() {
        Recorder recorder = new Recorder();
        Bundle bundle = new Bundle();
        // Kind 0 hands the code and the very same Bundle to the remote callback.
        new CallbackTask(recorder, 9, bundle, 0).run();
        assertEquals(9, recorder.code);
        assertSame(bundle, recorder.bundle);

        // kind 1: without a callback the result is parked, an unlaunched key drops it, a launched key gets it
        ActivityRegistry registry = new ActivityRegistry();
        List<Object> results = new ArrayList<>();
        // Request code 4 maps to "key", the name under which the registry files results.
        registry.requestCodeToKey.put(4, "key");
        new CallbackTask(registry, 4, new ValueHolder("parked"), 1).run();
        // With no callback registered, the value is kept in parsedPendingResults under "key".
        assertEquals("parked", registry.parsedPendingResults.get("key"));
        registry.keyToCallback.put("key", new CallbackEntry(results::add, new ActivityResultContracts.StartActivityForResult()));
        new CallbackTask(registry, 4, new ValueHolder("dropped"), 1).run();
        registry.launchedKeys.add("key");
        new CallbackTask(registry, 4, new ValueHolder("second"), 1).run();
        // Only "second" arrives, because "dropped" came while "key" was not in launchedKeys.
        assertEquals(Arrays.asList("second"), results);

        // kind 2: a send failure is dispatched as a cancelled result carrying the exception
        registry.launchedKeys.add("key");
        new CallbackTask(registry, 4, new android.content.IntentSender.SendIntentException("x"), 2).run();
        // results already holds "second", so the cancelled result sits at index 1.
        ActivityResult cancelled = (ActivityResult) results.get(1);
        assertEquals(Activity.RESULT_CANCELED, cancelled.getResultCode());
        // The exception travels in the result's Intent under the send-intent-exception extra key
        // of the activity result contracts.
        assertTrue(cancelled.getData().hasExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));

        // kind 4: grant results read from the real permission state
        PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
        // Kind 4 takes the permissions, the activity and request code 2; CAMERA was never granted,
        // so the delivered result is denied.
        new CallbackTask(new String[]{"android.permission.CAMERA"}, activity, 2, 4).run();
        assertEquals(PackageManager.PERMISSION_DENIED, activity.grants[0]);

        // kind 6: code 1 reports success to every holder, others failure
        int[] counts = new int[2];
        InitCallback holder = new InitCallback() {
            public void onInitSucceeded() { counts[0]++; }
            public void onInitFailed() { counts[1]++; }
        };
        // Code 1 with a single holder gives one success.
        new CallbackTask(holder, 1).run();
        // A list holding the same holder twice with code 0 gives two failures, so counts ends as
        // {1, 2}.
        new CallbackTask(Arrays.asList(holder, holder), 0, null).run();
        assertEquals(1, counts[0]);
        assertEquals(2, counts[1]);

        // kind 7: the intent reaches its handler with the code
        Intent intent = new Intent("go");
        Object[] handled = new Object[2];
        // Kind 7 calls the handler with code 8 and the same Intent object.
        new CallbackTask(intent, 8, (receiver.IntentHandler) (code, i) -> { handled[0] = code; handled[1] = i; }, 7).run();
        assertEquals(8, handled[0]);
        assertSame(intent, handled[1]);
    }

    @Test
    public void stringBuilderWriterCollectsAndSkipsNulls() throws Exception {
        StringBuilderWriter writer = new StringBuilderWriter();
        writer.write("ab");
        writer.write((String) null);
        // A null array is skipped even with a length of 3, instead of throwing.
        writer.write((char[]) null, 0, 3);
        writer.write(new char[]{'x', 'c', 'd'}, 1, 2);
        writer.append((CharSequence) null);
        writer.close();
        // "ab", then two null writes that add nothing, then "cd" from offset 1 and length 2 of x,
        // c, d, then "null" from appending a null CharSequence, giving "abcdnull".
        assertEquals("abcdnull", writer.toString());
    }
}
