/*
 * Deletes from disk the file behind each MediaItem in a list, then empties that list. It runs as a
 * two-argument coroutine body: create copies the list reference into a fresh instance, and invoke
 * runs invokeSuspend once and returns Unit.
 */
package app.cache;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import data.MediaItem;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class DeleteStatusesTask extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ArrayList<MediaItem> list;

   public DeleteStatusesTask(ArrayList<MediaItem> list, Continuation continuation) {
      super(2, continuation);
      this.list = list;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DeleteStatusesTask(this.list, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      DeleteStatusesTask task = (DeleteStatusesTask) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList<MediaItem> list = this.list;
      for (MediaItem item : list) {
         // Only items whose URI has a path get a File; an item with a null path is passed over,
         // yet the clear below still removes it.
         String path = item.uri.getPath();
         File file;
         if (path != null) {
            file = new File(path);
         } else {
            file = null;
         }

         if (file != null) {
            file.delete();
         }
      }

      // Clears the same list object handed to the constructor, so the caller sees it emptied
      // whether or not each delete succeeded.
      list.clear();
      return Unit.INSTANCE;
   }
}
