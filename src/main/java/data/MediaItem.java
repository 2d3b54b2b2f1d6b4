/*
 * Immutable value passed through broadcasts and into the grids. It writes its four fields to a
 * parcel in a fixed order that CREATOR reads back in the same order, and equals and hashCode use
 * those same fields, so an item still compares equal after crossing a parcel.
 */
package data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One status or saved file: its display name, kind, URI (file:// or a document content:// URI) and
 * last-modified time in milliseconds. Two items are equal when all four fields are.
 */
public final class MediaItem implements Parcelable {

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: name, type name, URI, time. A type name
            // that matches no MediaType constant makes valueOf throw IllegalArgumentException.
            return new MediaItem(in.readString(), MediaType.valueOf(in.readString()),
                    Uri.CREATOR.createFromParcel(in), in.readLong());
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public final String name;
    public final MediaType type;
    public final Uri uri;
    public final long lastModified;

    public MediaItem(String name, MediaType type, Uri uri, long lastModified) {
        this.name = name;
        this.type = type;
        this.uri = uri;
        this.lastModified = lastModified;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem item = (MediaItem) other;
        // The long comparison runs first; Objects.equals lets name and uri be null.
        return lastModified == item.lastModified && Objects.equals(name, item.name) && type == item.type
                && Objects.equals(uri, item.uri);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal items land in the same hash
        // bucket.
        return Objects.hash(name, type, uri, lastModified);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Written by constant name, so a null type throws NullPointerException here.
        dest.writeString(type.name());
        // A null uri is written as a null marker, which Uri.CREATOR reads back as null.
        Uri.writeToParcel(dest, uri);
        dest.writeLong(lastModified);
    }
}
