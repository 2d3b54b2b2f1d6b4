/*
 * Saves each MediaItem of a list through util.MediaUtils.saveFile, using the view model's
 * Application, then empties the list. The list is first ordered with a comparator that depends on
 * the API level. invoke discards invokeSuspend's result and returns Unit.
 */
package app.cache;

import android.app.Application;
import android.os.Build;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import data.MediaItem;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import sorting.MediaComparator;
import kotlin.ResultKt;

public final class SaveStatusesTask extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ArrayList<MediaItem> list;
   public final StatusListViewModel viewModel;

   public SaveStatusesTask(ArrayList<MediaItem> list, StatusListViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.list = list;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SaveStatusesTask(this.list, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SaveStatusesTask task = (SaveStatusesTask) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      int sdkInt = Build.VERSION.SDK_INT;
      ArrayList<MediaItem> list = this.list;
      // API 30 and above sorts with a MediaComparator built with 5, and older levels use one built
      // with 6. A list of zero or one item is left as it is.
      if (sdkInt >= 30) {
         if (list.size() > 1) {
            CollectionsKt.sortWith(list, new MediaComparator(5));
         }
      } else if (list.size() > 1) {
         CollectionsKt.sortWith(list, new MediaComparator(6));
      }

      // Saves happen one at a time in the sorted order; an exception from saveFile stops the loop
      // before the list is cleared.
      for (MediaItem item : list) {
         Application application = this.viewModel.application;
         util.MediaUtils.saveFile(application, item);
      }

      // Clears the list object passed to the constructor, which the caller may still hold.
      list.clear();
      return Unit.INSTANCE;
   }
}
