package preferences

import java.util.concurrent.atomic.AtomicBoolean

/** Key/value preferences, read-only to their readers. */
abstract class Preferences

/** Preferences kept in [preferencesMap]; [b] is set once they are frozen and handed out. */
class MutablePreferences(val preferencesMap: MutableMap<String, Any?>, startFrozen: Boolean) : Preferences() {
    val b = AtomicBoolean(startFrozen)
}
