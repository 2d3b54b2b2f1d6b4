package ipc.callback;

import android.os.IInterface;

/**
 * Binder interface of RemoteCallback: the local BinderStub and the cross-process BinderProxy.
 */
public interface IRemoteCallback extends IInterface {
    String DESCRIPTOR = "ipc.callback.IRemoteCallback";
}
