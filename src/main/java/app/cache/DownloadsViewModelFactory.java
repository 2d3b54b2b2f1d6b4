package app.cache;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import data.SourceType;

/**
 * Always builds a SourceViewModel, whatever model class is requested.
 */
public final class DownloadsViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final SourceType sourceType;
    public final int filterType;

    public DownloadsViewModelFactory(Application application, SourceType sourceType, int filterType) {
        this.application = application;
        this.sourceType = sourceType;
        this.filterType = filterType;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new SourceViewModel(application, sourceType, filterType);
    }

    /**
     * The extras are ignored.
     */
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
