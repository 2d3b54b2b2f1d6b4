package app.cache;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.E_2;
import androidx.lifecycle.U_2;

import builders.CoroutineBuilders;
import concurrent.LaunchedJob;
import data.SourceType;
import dispatch.MainLoader;
import runtime.RuntimeHelpers;
import scopes.ClosingScope;

public final class SourceViewModel extends AndroidViewModel {

    public final Application application;
    public final SourceType sourceType;
    public final int filterType;
    public final E_2 statuses = new E_2();
    public LaunchedJob job;

    public SourceViewModel(Application application, SourceType fragmentType, int filterType) {
        super(application);
        this.application = application;
        this.sourceType = fragmentType;
        this.filterType = filterType;
        LaunchedJob previous = this.job;
        if (previous != null) {
            RuntimeHelpers.cancel(previous);
        }

        // Loading starts in the constructor with the fixed source and filter. A different filter
        // needs a new view model from the factory.
        ClosingScope scope = U_2.e(this);
        this.job = CoroutineBuilders.launch(scope, MainLoader.dispatcher, new SourceLoadTask(this, null), 2);
    }
}
