/*
 * Loads the media list for a SourceViewModel, choosing the source by the ordinal of its source
 * type. Ordinal 0 reads the status folder of the selected package, and ordinal 1 reads the Status
 * Saver folder in Downloads. The status route follows MediaListLoader, with a document-tree query
 * on API 30 and above and a File listing below. Each route applies the view model's filterType,
 * skips entries it cannot use and sorts with its own MediaComparator number. invoke returns the
 * list from invokeSuspend, which is null for any other ordinal.
 */
package app.cache;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import core.AppConstants;
import data.MediaItem;
import data.MediaType;
import core.PreferencesStore;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import media.MediaFileFactory;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import sorting.MediaComparator;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class SourceMediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SourceViewModel viewModel;

    public SourceMediaLoader(SourceViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SourceMediaLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SourceMediaLoader) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SourceViewModel viewModel = this.viewModel;
        // Dispatch uses the enum's ordinal, so reordering the SourceType constants changes which
        // route runs; an ordinal other than 0 or 1 leaves list null and the method returns null.
        int ordinal = viewModel.sourceType.ordinal();
        ArrayList<MediaItem> list = null;
        MediaType audio = MediaType.AUDIO;
        MediaType video = MediaType.VIDEO;
        MediaType image = MediaType.IMAGE;
        // 1 = everything, 2 = images only, 3 = videos and audio
        int filterType = viewModel.filterType;
        Application application = viewModel.application;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // files already saved by the app
                File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // DownloadsMediaLoader reads this same folder; a missing folder or a null listing
                // gives an empty list.
                File folder = new File(downloads, "Status Saver");
                list = new ArrayList<>();
                if (folder.exists() && folder.isDirectory()) {
                    File[] files = folder.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            // Every entry, including directories and .nomedia names, is passed to
                            // the factory here, and only a null result skips it.
                            MediaItem item = MediaFileFactory.fromFile(application, file);
                            if (item != null) {
                                if (filterType != 1) {
                                    MediaType type = item.type;
                                    // Items outside the filter are skipped; a filterType of 4
                                    // passes both halves of this test, so nothing is kept.
                                    if ((filterType != 2 || type != image) && (filterType != 3 || type != video && type != audio)) {
                                        continue;
                                    }
                                }
                                list.add(item);
                            }
                        }
                    }
                }
                if (list.size() > 1) {
                    // This saved-files route sorts with a MediaComparator built with 7, and only
                    // when there are two or more items.
                    CollectionsKt.sortWith(list, new MediaComparator(7));
                }
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            String selectedPackage = PreferencesStore.getInstance().getSelectedPackage();
            String statusesPath = selectedPackage.equals("com.whatsapp.w4b") ? "/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
                    : "/com.whatsapp/WhatsApp/Media/.Statuses";
            PreferencesStore store = PreferencesStore.getInstance();
            String treeUriKey = store.treeUriKey;
            Uri treeUri = Uri.parse(store.preferences.getString(treeUriKey, null));
            Uri statusesUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri) + statusesPath);
            list = new ArrayList<>();
            String[] projection = {"document_id", "_display_name", "mime_type", "last_modified"};
            // This query has no surrounding catch, so a failed query, a missing column or a read
            // error propagates out of invokeSuspend to the coroutine.
            Cursor cursor = application.getContentResolver().query(statusesUri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int idColumn = cursor.getColumnIndexOrThrow("document_id");
                    int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                    int mimeColumn = cursor.getColumnIndexOrThrow("mime_type");
                    int modifiedColumn = cursor.getColumnIndexOrThrow("last_modified");
                    while (cursor.moveToNext()) {
                        String documentId = cursor.getString(idColumn);
                        String displayName = cursor.getString(nameColumn);
                        String mimeType = cursor.getString(mimeColumn);
                        long lastModified = cursor.getLong(modifiedColumn);
                        Uri mediaUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
                        // Entries ending in .nomedia, in any letter case, are dropped before
                        // typing.
                        if (StringsKt.endsWith(displayName, ".nomedia", true)) {
                            continue;
                        }
                        MediaType type = MediaType.UNKNOWN;
                        if (mimeType != null) {
                            if (mimeType.startsWith("image/")) {
                                type = image;
                            } else if (mimeType.startsWith("video/")) {
                                type = video;
                            } else if (mimeType.startsWith("audio/")) {
                                type = audio;
                            } else if (mimeType.startsWith("application/")) {
                                type = MediaType.DOCUMENT;
                            }
                        }
                        if (filterType == 1 || filterType == 2 && type == image || filterType == 3 && (type == video || type == audio)) {
                            list.add(new MediaItem(displayName, type, mediaUri, lastModified));
                        }
                    }
                } catch (Throwable e) {
                    // Closes the cursor with the failure attached and rethrows it; on success,
                    // closeFinally below closes the cursor with no cause.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
            }
            if (list.size() > 1) {
                // The tree route sorts with a MediaComparator built with 8, and only for two or
                // more items.
                CollectionsKt.sortWith(list, new MediaComparator(8));
            }
        } else {
            // Below API 30 a fixed folder path from AppConstants is listed, chosen by the same
            // package check.
            String selectedPackage = PreferencesStore.getInstance().getSelectedPackage();
            String folderPath;
            if (selectedPackage.equals("com.whatsapp.w4b")) {
                folderPath = AppConstants.BUSINESS_FOLDER_PATH;
            } else {
                folderPath = AppConstants.FOLDER_PATH;
            }
            list = new ArrayList<>();
            try {
                File folder = new File(folderPath);
                if (folder.exists() && folder.isDirectory()) {
                    File[] files = folder.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            // Directories and .nomedia files are skipped before the factory is
                            // asked.
                            if (file.isFile() && !StringsKt.endsWith(file.getName(), ".nomedia", true)) {
                                MediaItem item = MediaFileFactory.fromFile(application, file);
                                if (item != null) {
                                    MediaType type = item.type;
                                    if (filterType == 1 || filterType == 2 && type == image || filterType == 3 && (type == video || type == audio)) {
                                        list.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions here are printed and sent to Crashlytics, and the items gathered
                // before the failure are still returned.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            if (list.size() > 1) {
                // The legacy route sorts with a MediaComparator built with 9.
                CollectionsKt.sortWith(list, new MediaComparator(9));
            }
        }
        return list;
    }
}
