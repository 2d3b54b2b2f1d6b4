/*
 * Android view model that holds the source type and filter it is built with. Its constructor
 * starts one load job for them, on the main dispatcher inside viewModelScope.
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

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The launched task receives this view model. The job ends with viewModelScope when the
        // view model is cleared, and the final filterType means a different filter needs a new
        // view model.
        this.job = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SourceLoadTask(this, null));
    }
}
