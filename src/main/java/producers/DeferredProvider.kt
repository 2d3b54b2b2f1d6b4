package producers

import android.app.Activity
import android.app.ProgressDialog
import androidx.activity.ComponentActivity

// Lazy values of the activities: 4 gives the activity's ViewModelStore, 6 IntroActivity's
// "ask_only_permissions" extra, others a progress dialog (MainActivity 3, MediaSliderActivity 5).
class DeferredProvider(val kind: Int, val owner: Any) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            4 -> (owner as ComponentActivity).viewModelStore
            6 -> (owner as Activity).intent.getBooleanExtra("ask_only_permissions", false)
            else -> ProgressDialog(owner as Activity)
        }
}
