/*
 * Copies an existing preferences map into a new MutablePreferences and lets the collector edit
 * that copy.
 */
package preferences

import java.util.Collections
import java.util.LinkedHashMap

class PreferencesEditLambda(private val collector: suspend (MutablePreferences) -> Unit)  {

    suspend fun invokeSuspend(preferences: Preferences): MutablePreferences {
        // The cast throws unless the input really is MutablePreferences.
        val map = Collections.unmodifiableMap((preferences as MutablePreferences).preferencesMap)
        val mutablePreferences = MutablePreferences(LinkedHashMap(map), false)
        return mutablePreferences.apply { collector(this) }
    }

}
