/*
 * Holds a binder that is not local to this process and hands it back as the callback interface's
 * binder.
 */
package ipc.callback;

import android.os.IBinder;

public final class BinderProxy implements IRemoteCallback {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
