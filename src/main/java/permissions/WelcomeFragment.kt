package permissions

import androidx.fragment.app.Fragment
import com.branetia.whats.deleted.R

/**
 * First intro page: the welcome text.
 */
class WelcomeFragment : Fragment(R.layout.fragment_welcome)
