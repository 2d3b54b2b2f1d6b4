/*
 * Saves a single MediaItem through util.MediaUtils.saveFile, using the view model's Application,
 * and returns that call's result as the coroutine's result.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import data.MediaItem;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {

   public final StatusListViewModel viewModel;
   public final MediaItem media;

   public ThumbnailLoader(StatusListViewModel viewModel, MediaItem media, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.media = media;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ThumbnailLoader(this.viewModel, this.media, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ThumbnailLoader) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Unlike SaveStatusesTask, this neither sorts nor clears anything, and invoke passes the
      // saveFile result through instead of replacing it with Unit.
      return util.MediaUtils.saveFile(this.viewModel.application, this.media);
   }
}
