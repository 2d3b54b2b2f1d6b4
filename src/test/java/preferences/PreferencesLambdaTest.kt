/*
 * Checks two suspend lambdas on a MutablePreferences holding a and b. The edit lambda runs its
 * block on a separate object and leaves the original's keys untouched. The flag lambda returns the
 * exact object its block gives back, with b then reading true.
 */
package preferences

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PreferencesLambdaTest {

    @Test
    fun editLambdaEditsACopyAndFlagLambdaFreezesWhatItReturns() = runBlocking {
        val original = MutablePreferences(linkedMapOf<String, Any?>("a" to 1, "b" to 2), false)
        val edited = PreferencesEditLambda { it.preferencesMap["c"] = 3 }.invokeSuspend(original)
        assertNotSame(original, edited)
        assertEquals(listOf("a", "b"), original.preferencesMap.keys.toList())
        assertEquals(listOf("a", "b", "c"), edited.preferencesMap.keys.toList())
        assertFalse(edited.b.get())

        val frozen = PreferencesFlagLambda { edited }.invokeSuspend(original)
        assertTrue(frozen === edited && edited.b.get())
        assertFalse(original.b.get())
    }
}
