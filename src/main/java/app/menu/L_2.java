package app.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * o0.L_2 (the menu provider of the slider's pages) under the name MediaDetailFragment imports.
 */
public final class L_2 implements MenuProvider {
    public final o0.L_2 provider;

    public L_2(int kind, Object target) {
        this.provider = new o0.L_2(kind, target);
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        this.provider.onCreateMenu(menu, menuInflater);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        this.provider.onPrepareMenu(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return this.provider.onMenuItemSelected(menuItem);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        this.provider.onMenuClosed(menu);
    }
}
