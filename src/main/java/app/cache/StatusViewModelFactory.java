/*
 * The class the lifecycle library asks for is ignored; only the mode decides what is built. Both
 * possible models take the stored context cast back to Application and the arg cast back to
 * SourceType.
 */
package app.cache;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import data.SourceType;

import kotlin.reflect.KClass;

/**
 * Creates one of two view models, chosen by mode. The constructor fixes which context and arg
 * are stored for its modes.
 */
public final class StatusViewModelFactory implements ViewModelProvider.Factory {

   // 0 creates a StatusListViewModel, 1 a DownloadListViewModel
   public final int mode;

   /**
    * Typed as Context, but both constructor branches assign it the Application parameter, so the
    * cast in createViewModel holds.
    */
   public final Context context;

   /**
    * Held as Object and cast back to SourceType when a model is built.
    */
   public final Object arg;

   public StatusViewModelFactory(Application context, SourceType arg, int mode) {
      this.mode = mode;
      if (mode != 1) {
         this.context = context;
         this.arg = arg;
         return;
      }
      this.context = context;
      this.arg = arg;
   }

   /**
    * Any mode other than 0 and 1 reaches the exception.
    */
   public final ViewModel createViewModel(Class modelClass) {
      int mode = this.mode;
      Object arg = this.arg;
      Context context = this.context;
      // For mode 0 or 1, the new model starts loading with filter 1 from its own constructor.
      switch (mode) {
         case 0:
            return new StatusListViewModel((Application) context, (SourceType) arg);
         case 1:
            return new DownloadListViewModel((Application) context, (SourceType) arg);
         default:
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
      }
   }

   @Override
   public final ViewModel create(KClass modelClass, CreationExtras extras) {
      // Requests made with a Kotlin class go to the interface's default implementation.
      return ViewModelProvider.Factory.super.create(modelClass, extras);
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      // Every branch calls createViewModel, so neither the requested class nor the extras change
      // the result; an unsupported mode surfaces here as createViewModel's exception.
      switch (mode) {
         case 0:
            return createViewModel(modelClass);
         case 1:
            return createViewModel(modelClass);
         default: {
            return createViewModel(modelClass);
         }
      }
   }
}
