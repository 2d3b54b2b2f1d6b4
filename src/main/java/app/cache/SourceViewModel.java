package app.cache;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.U_2;

import kotlinx.coroutines.Job;

import builders.CoroutineBuilders;
import data.SourceType;
import dispatch.MainLoader;
import scopes.ClosingScope;

public final class SourceViewModel extends AndroidViewModel {

    public final Application application;
    public final SourceType sourceType;
    public final int filterType;
    public final MutableLiveData statuses = new MutableLiveData();
    public Job job;

    public SourceViewModel(Application application, SourceType fragmentType, int filterType) {
        super(application);
        this.application = application;
        this.sourceType = fragmentType;
        this.filterType = filterType;
        Job previous = this.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // Loading starts in the constructor with the fixed source and filter. A different filter
        // needs a new view model from the factory.
        ClosingScope scope = U_2.e(this);
        this.job = CoroutineBuilders.launch(scope, MainLoader.dispatcher, new SourceLoadTask(this, null), 2);
    }
}
