/*
 * Builds the status media list for a StatusListViewModel. On API 30 and above it queries a
 * document tree through the storage access framework; below that it lists a plain folder. Both
 * routes skip .nomedia entries, classify each entry as image, video, audio, document or unknown,
 * keep those that pass the filter given at construction, and sort the survivors with a comparator
 * chosen per route. The package name stored in PreferencesStore selects which of two folders is
 * read. As a coroutine body, invoke returns the ArrayList that invokeSuspend builds.
 */
package app.cache;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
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

public final class MediaListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

   public final StatusListViewModel viewModel;
   public final int filterType;

   public MediaListLoader(StatusListViewModel viewModel, int filterType, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.filterType = filterType;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MediaListLoader(this.viewModel, this.filterType, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((MediaListLoader) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      int sdkInt = Build.VERSION.SDK_INT;
      Application application = this.viewModel.application;
      MediaType audio = MediaType.AUDIO;
      MediaType video = MediaType.VIDEO;
      MediaType image = MediaType.IMAGE;
      // 1 = everything, 2 = images only, 3 = videos and audio
      int filterType = this.filterType;
      ArrayList<MediaItem> list;
      // On API 30 and above the folder is reached through a tree URI saved in preferences under
      // treeUriKey, not through File.
      if (sdkInt >= 30) {
         String selectedPackage = PreferencesStore.getInstance().getSelectedPackage();
         String statusesPath = selectedPackage.equals("com.whatsapp.w4b") ? "/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
                 : "/com.whatsapp/WhatsApp/Media/.Statuses";
         PreferencesStore store = PreferencesStore.getInstance();
         String treeUriKey = store.treeUriKey;
         Uri treeUri = Uri.parse(store.preferences.getString(treeUriKey, null));
         // The child-documents URI is the tree's root document id with the status path appended,
         // so the query targets that path below the tree's root document.
         Uri statusesUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,
                 DocumentsContract.getTreeDocumentId(treeUri) + statusesPath);
         list = new ArrayList<>();
         try {
            // Only these four columns are requested; getColumnIndexOrThrow below throws if the
            // provider omits any of them, and the outer catch records that.
            String[] projection = {"document_id", "_display_name", "mime_type", "last_modified"};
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
                     // Entries whose name ends in .nomedia, in any letter case, are skipped before
                     // typing.
                     if (StringsKt.endsWith(displayName, ".nomedia", true)) {
                        continue;
                     }
                     // Type comes from the MIME prefix alone, and a null or unmatched MIME type
                     // stays UNKNOWN, so that entry is kept only under filter 1. For example
                     // image/jpeg gives IMAGE, kept under filters 1 and 2, while application/pdf
                     // gives DOCUMENT, kept only under 1.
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
                        // The item's URI is a document URI built from the tree and the row's
                        // document id, and its time is the provider's last_modified value.
                        list.add(new MediaItem(displayName, type, mediaUri, lastModified));
                     }
                  }
               } catch (Throwable e) {
                  // Closes the cursor with the failure attached and rethrows it, so a read error
                  // does not leave the cursor open; on the normal path, closeFinally below closes
                  // it after the loop.
                  try {
                     throw e;
                  } finally {
                     CloseableKt.closeFinally(cursor, e);
                  }
               }
               CloseableKt.closeFinally(cursor, null);
            }
         } catch (Exception e) {
            // An exception anywhere inside the try, even after some rows were read, is reported to
            // Crashlytics, and the partly built list is still sorted and returned.
            FirebaseCrashlytics.getInstance().recordException(e);
         }
         if (list.size() > 1) {
            CollectionsKt.sortWith(list, new MediaComparator(3));
         }
      } else {
         // Below API 30 the folder is a fixed path from AppConstants, again chosen by whether the
         // selected package is the w4b one.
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
                     // Only regular files count, and the factory may still decline a file by
                     // returning null.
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
            // Failures on this route are both printed and reported, and the items added before the
            // failure remain in the list.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
         }
         // The two routes sort with comparators built with different numbers, 3 and 4, and sort
         // only when there are at least two items.
         if (list.size() > 1) {
            CollectionsKt.sortWith(list, new MediaComparator(4));
         }
      }
      return list;
   }
}
