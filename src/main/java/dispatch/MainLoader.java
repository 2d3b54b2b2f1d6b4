package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx's Dispatchers.Main, under the name the view models read. */
public final class MainLoader {

    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainLoader() {
    }
}
