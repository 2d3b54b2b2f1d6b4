package app.cache;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import activity.BaseActivity;
import core.AppComponent;
import core.RetainedBuilder;
import data.SourceType;
import extras.CreationData;
import factory.FactoryDefaults;
import managers.ComponentBuilderEntryPoint;
import managers.RetainedComponentManager;
import managers.RetainedViewModel;
import managers.SavedStateHolder;
import reflect.ClassRef;
import support.Helpers;

/**
 * Creates one of three view models, chosen by mode. Each constructor fixes which context and arg
 * are stored for its modes.
 */
public final class StatusViewModelFactory implements d0_2 {

   // 0 creates a StatusListViewModel, 1 a DownloadListViewModel, 2 a RetainedViewModel
   public final int mode;

   public final Context context;

   public final Object arg;

   /**
    * Serves modes 0 and 1, which both expect an Application and a SourceType. Both branches store
    * the same two fields.
    */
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
    * Only modes 0 and 1 are built here. Mode 2 reaches the exception, so retained models must be
    * created through c.
    */
   @Override
   public final ViewModel a(Class modelClass) {
      int mode = this.mode;
      Object arg = this.arg;
      Context context = this.context;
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
   public final ViewModel b(ClassRef modelClass, CreationData extras) {
      return FactoryDefaults.create(this, modelClass, extras);
   }

   /**
    * Modes 0 and 1 ignore the extras.
    */
   @Override
   public final ViewModel c(Class modelClass, CreationData extras) {
      switch (mode) {
         case 0:
            return a(modelClass);
         case 1:
            return a(modelClass);
         default: {
            // In mode 2 the creation extras travel inside the holder to the retained view model.
            SavedStateHolder holder = new SavedStateHolder();
            holder.extras = extras;
            Context context = this.context;
            Context applicationContext = context.getApplicationContext();
            Application application;
            if (applicationContext instanceof Application) {
               application = (Application) applicationContext;
            } else {
               // walk the wrapper chain until the Application is reached
               Context current = applicationContext;
               // The application context may be wrapped. Each base context is unwrapped until an
               // Application appears. The first non-wrapper reached throws IllegalStateException.
               do {
                  if (!(current instanceof ContextWrapper)) {
                     throw new IllegalStateException("Could not find an Application in the given context: "
                             + applicationContext);
                  }
                  current = ((ContextWrapper) current).getBaseContext();
               } while (!(current instanceof Application));
               application = (Application) current;
            }
            AppComponent component = ((AppComponent) (ComponentBuilderEntryPoint) Helpers.getEntryPoint(ComponentBuilderEntryPoint.class, application)).singleton;
            RetainedBuilder builder = new RetainedBuilder(component);
            return new RetainedViewModel(builder, holder);
         }
      }
   }

   /**
    * Mode 2: arg holds the manager and context holds the activity. Its application context is
    * unwrapped in c.
    */
   public StatusViewModelFactory(RetainedComponentManager manager, BaseActivity activity) {
      this.mode = 2;
      this.arg = manager;
      this.context = activity;
   }
}
