package app.cache;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import coroutines.SuspendBlock;
import data.MediaItem;
import functions.Callable2;
import runtime.Resumable;
import kotlin.ResultKt;

/**
 * Coroutine body that deletes the file behind each item's URI path. It then empties the caller's
 * list.
 */
public final class DeleteStatusesTask extends SuspendBlock implements Callable2 {

   public final ArrayList<MediaItem> list;

   public DeleteStatusesTask(ArrayList<MediaItem> list, Resumable continuation) {
      super(2, continuation);
      this.list = list;
   }

   @Override
   public final Resumable create(Object value, Resumable continuation) {
      return new DeleteStatusesTask(this.list, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke always returns Unit and discards the value from invokeSuspend.
      DeleteStatusesTask task = (DeleteStatusesTask) this.create(scope, (Resumable) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList<MediaItem> list = this.list;
      for (MediaItem item : list) {
         String path = item.uri.getPath();
         File file;
         // A URI without a path is skipped.
         if (path != null) {
            file = new File(path);
         } else {
            file = null;
         }

         if (file != null) {
            // The delete result is not checked, so a file that cannot be removed is passed over
            // silently.
            file.delete();
         }
      }

      // The list is cleared even when deletes fail.
      list.clear();
      return Unit.INSTANCE;
   }
}
