/*
 * Base fragment that reads its SourceType from the "fragment_type" argument in onCreate and offers
 * empty hooks that subclasses may override for title, refresh, file-detail and deletion events.
 */
package app.gallery

import android.os.Bundle
import androidx.fragment.app.Fragment
import data.MediaItem
import data.SourceType
import java.util.concurrent.atomic.AtomicBoolean

open class BaseMediaFragment : Fragment() {
    @JvmField
    val loading = AtomicBoolean(false)

    /**
     * Set only when arguments exist, so reading it before onCreate or without arguments throws.
     */
    lateinit var fragmentType: SourceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fragmentType = it.getSerializable("fragment_type") as SourceType
        }
    }

    open fun onMediaTitleChanged(title: String) {}

    open fun onMediaRefresh() {}

    open fun onFileDetailReady(fileDetail: MediaItem) {}

    open fun onMediaDeleted() {}

    companion object {
        const val TAG_FLAG = 0
    }
}
