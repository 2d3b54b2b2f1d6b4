/*
 * Receives incoming transactions for a RemoteCallback and forwards them to it. The constructor
 * registers the stub as the local implementation of the descriptor, so a same-process reader gets
 * the stub itself rather than a proxy. Transaction code 1 carries an int result followed by an
 * optional Bundle, which are unpacked and passed to the callback's onResult.
 */
package ipc.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderStub extends Binder implements IRemoteCallback {
    public static final int DEFAULT_CODE = 0;
    public final RemoteCallback callback;

    public BinderStub(RemoteCallback remoteCallback) {
        this.callback = remoteCallback;
        // attachInterface is what makes queryLocalInterface return this stub, which
        // RemoteCallback's parcel constructor relies on.
        attachInterface(this, IRemoteCallback.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle bundle;
        String descriptor = IRemoteCallback.DESCRIPTOR;
        // Codes 1 to 0x00ffffff are the user transaction range, so only calls in that range must
        // carry the descriptor header; a mismatch throws SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // Interface descriptor query
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            // Codes other than 1 and the descriptor query fall to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        int readInt = data.readInt();
        // A nonzero int flag precedes the Bundle; zero means the sender passed a null Bundle.
        if (data.readInt() != 0) {
            bundle = (Bundle) Bundle.CREATOR.createFromParcel(data);
        } else {
            bundle = null;
        }
        RemoteCallback remoteCallback = this.callback;
        remoteCallback.onResult(readInt, bundle);
        return true;
    }
}
