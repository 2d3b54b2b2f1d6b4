package producers

import androidx.activity.ComponentActivity
import app.cache.DownloadsViewModelFactory
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity
import data.SourceType

// The slider's view-model inputs: 1 gives the activity's default creation extras, 2 the factory of
// its SourceViewModel for the given source type and the activity's filter.
class ValueProvider(val owner: Any?, val kind: Int, val value: Any?) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            1 -> (value as ComponentActivity).defaultViewModelCreationExtras
            else -> {
                val activity = owner as MediaSliderActivity
                DownloadsViewModelFactory(activity.application, value as SourceType, activity.currentSelection)
            }
        }
}
