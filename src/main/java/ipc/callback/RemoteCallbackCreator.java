package ipc.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by several parcelables, told apart by kind; kind 4 reads a
 * RemoteCallback.
 */
public final class RemoteCallbackCreator implements Parcelable.Creator<RemoteCallback> {
    public final int kind;

    public RemoteCallbackCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public RemoteCallback createFromParcel(Parcel parcel) {
        return new RemoteCallback(parcel);
    }

    @Override
    public RemoteCallback[] newArray(int size) {
        return new RemoteCallback[size];
    }
}
