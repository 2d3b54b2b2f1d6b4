/*
 * ViewModel factory that ignores the requested class and always builds a SourceViewModel from the
 * application, source type and filter it was constructed with.
 */
package app.cache;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import data.SourceType;

import kotlin.reflect.KClass;

public final class DownloadsViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final SourceType sourceType;
    public final int filterType;

    public DownloadsViewModelFactory(Application application, SourceType sourceType, int filterType) {
        this.application = application;
        this.sourceType = sourceType;
        this.filterType = filterType;
    }

    public final ViewModel createViewModel(Class modelClass) {
        return new SourceViewModel(application, sourceType, filterType);
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        // Requests made with a Kotlin class go to the interface's default implementation rather
        // than straight to createViewModel.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return createViewModel(modelClass);
    }
}
