package app.cache;

import coroutines.SuspendBlock;
import data.MediaItem;
import functions.Callable2;
import kotlin.Unit;
import runtime.Resumable;
import kotlin.ResultKt;

/**
 * Coroutine body that runs the per-item call for a single media item against the application
 * context. It returns that call's result.
 */
public final class ThumbnailLoader extends SuspendBlock implements Callable2 {

   public final StatusListViewModel viewModel;
   public final MediaItem media;

   public ThumbnailLoader(StatusListViewModel viewModel, MediaItem media, Resumable continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.media = media;
   }

   @Override
   public final Resumable create(Object value, Resumable continuation) {
      return new ThumbnailLoader(this.viewModel, this.media, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ThumbnailLoader) this.create(scope, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return util.ColumnCounter.saveFile(this.viewModel.application, this.media);
   }
}
