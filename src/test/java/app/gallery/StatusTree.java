package app.gallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import core.PreferencesStore;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;

/**
 * The system's external-storage documents provider as far as the status loaders use it: the
 * children of a folder document and the files' content. A document id is "primary:" and a path
 * below the shared storage folder, as on a device.
 */
public final class StatusTree extends ContentProvider {
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    static File storage;

    /**
     * Serves storage as the shared storage and its Android/media as the picked document tree,
     * stored as the permissions page stores it, and gives back the folder the loaders read for
     * com.whatsapp below it.
     */
    public static File install(File storage) {
        StatusTree.storage = storage;
        Robolectric.setupContentProvider(StatusTree.class, AUTHORITY);
        PreferencesStore store = PreferencesStore.getInstance();
        store.preferences.edit().putString(store.treeUriKey,
                DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/media").toString()).commit();
        return new File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    }

    private static File file(Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        return new File(storage, documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String folderId = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection);
        File[] files = file(uri).listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName();
            String mime = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".opus") ? "audio/ogg" : "application/octet-stream";
            cursor.addRow(new Object[] {folderId + "/" + name, name, mime, file.lastModified()});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
