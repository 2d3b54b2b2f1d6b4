/*
 * Runs the collector, then calls set(true) on the result's b before returning it.
 */
package preferences

class PreferencesFlagLambda(private val collector: suspend (Preferences) -> Preferences)  {

    suspend fun invokeSuspend(preferences: Preferences): Preferences {
        return (collector(preferences) as MutablePreferences).apply {
            b.set(true)
        }
    }


}
