/*
 * Android view model that keeps one coroutine job for loading downloaded statuses. It starts with
 * filter 1 when built and restarts the job whenever a new filter is requested.
 */
package app.cache;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import data.SourceType;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadListViewModel extends AndroidViewModel {

    public Job job;
    public final Application application;
    public final MutableLiveData statuses;

    public DownloadListViewModel(Application application, SourceType fragmentType) {
        super(application);
        this.application = application;
        this.statuses = new MutableLiveData();
        this.loadStatuses(1);
    }

    /**
     * Cancels the earlier job before launching a new one, so only the latest filter's load stays
     * live. The job runs on the main dispatcher within viewModelScope and ends when the view model
     * is cleared.
     */
    public final void loadStatuses(int filterType) {
        Job previous = this.job;
        if (previous != null) {
            previous.cancel(null);
        }

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        this.job = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DownloadLoadTask(this, filterType, null));
    }
}
