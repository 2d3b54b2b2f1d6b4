package scopes;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope a view model's loads run in; it is cancelled when the view model is cleared (U_2.e).
 */
public interface ClosingScope extends CoroutineScope {
}
