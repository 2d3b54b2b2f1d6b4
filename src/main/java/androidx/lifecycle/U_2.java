package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

import scopes.ClosingScope;

/** ViewModel.viewModelScope (ViewModelKt.getViewModelScope), under the obfuscated name the app calls. */
public final class U_2 {

    private U_2() {
    }

    public static ClosingScope e(ViewModel viewModel) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        return scope::getCoroutineContext;
    }
}
