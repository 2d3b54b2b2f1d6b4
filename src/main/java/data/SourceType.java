package data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The page a list comes from: ordinal 0 the messenger's statuses, ordinal 1 the statuses saved in
 * Downloads/Status Saver. Pages get it as Serializable under "fragment_type", the slider as Parcelable
 * under "type".
 */
public enum SourceType implements Parcelable {
    STATUSES("statuses", "Images"),
    // LazyPropertyInit finds the saved page by this title to reload it after a multi-save.
    SAVED("saved", "Videos");

    public static final Creator<SourceType> CREATOR = new Creator<SourceType>() {
        @Override
        public SourceType createFromParcel(Parcel in) {
            return SourceType.valueOf(in.readString());
        }

        @Override
        public SourceType[] newArray(int size) {
            return new SourceType[size];
        }
    };

    /** Suffix of the analytics event logged when the slider opens. */
    public final String key;
    public final String title;

    SourceType(String key, String title) {
        this.key = key;
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
