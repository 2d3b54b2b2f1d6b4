/*
 * A parcelable callback that travels between processes as a binder. Writing to a parcel creates a
 * BinderStub on first use so the receiver can call back; reading yields either the local stub in
 * the same process or a BinderProxy around the remote binder. onResult does nothing unless a
 * subclass overrides it.
 */
package ipc.callback;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteCallback implements Parcelable {
    public IRemoteCallback binder;
    public static final Parcelable.Creator<RemoteCallback> CREATOR = new RemoteCallbackCreator(4);

    public RemoteCallback(Parcel parcel) {
        IRemoteCallback binderProxy;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int defaultCode = BinderStub.DEFAULT_CODE;
        // A parcel holding a null binder leaves binder null.
        if (readStrongBinder == null) {
            binderProxy = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(IRemoteCallback.DESCRIPTOR);
            // In the same process the stub itself comes back, so calls skip parceling.
            if (queryLocalInterface != null && (queryLocalInterface instanceof IRemoteCallback)) {
                binderProxy = (IRemoteCallback) queryLocalInterface;
            } else {
                BinderProxy proxy = new BinderProxy();
                proxy.remote = readStrongBinder;
                binderProxy = proxy;
            }
        }
        this.binder = binderProxy;
    }

    public void onResult(int resultCode, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The lock ensures concurrent writes create at most one stub for this callback.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new BinderStub(this);
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
