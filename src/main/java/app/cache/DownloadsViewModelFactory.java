package app.cache;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import data.SourceType;
import extras.CreationData;
import factory.FactoryDefaults;
import reflect.ClassRef;

/**
 * Always builds a SourceViewModel, whatever model class is requested.
 */
public final class DownloadsViewModelFactory implements d0_2 {
    public final Application application;
    public final SourceType sourceType;
    public final int filterType;

    public DownloadsViewModelFactory(Application application, SourceType sourceType, int filterType) {
        this.application = application;
        this.sourceType = sourceType;
        this.filterType = filterType;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        return new SourceViewModel(application, sourceType, filterType);
    }

    @Override
    public final ViewModel b(ClassRef modelClass, CreationData extras) {
        return FactoryDefaults.create(this, modelClass, extras);
    }

    /**
     * The extras are ignored.
     */
    @Override
    public final ViewModel c(Class modelClass, CreationData extras) {
        return a(modelClass);
    }
}
