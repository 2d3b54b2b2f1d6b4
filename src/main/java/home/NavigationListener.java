/*
 * One class serves as the drawer listener, the tab configuration strategy and the bottom bar
 * listener, and the kind given at construction decides how an item is handled. Kind 2 matches the
 * tapped item by identity against the bottom menu and turns the pager to that index, so menu order
 * must equal page order. Any other kind treats the item as a drawer item, acts on its id, then
 * closes the drawer. onConfigureTab ignores kind.
 */
package home;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.MainActivity;
import com.branetia.whats.deleted.ui.activities.SettingsActivity;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import core.AppConstants;

/**
 * MainActivity's navigation: kind 0 handles the drawer items, kind 1 gives each tab its icon,
 * kind 2 turns the pager to the bottom navigation item's page.
 */
public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener,
        TabLayoutMediator.TabConfigurationStrategy, NavigationBarView.OnItemSelectedListener {
    private final MainActivity activity;
    /**
     * Only onNavigationItemSelected reads this: 2 means bottom navigation, and any other value
     * means the drawer.
     */
    private final int kind;

    public NavigationListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (kind == 2) {
            Menu menu = activity.binding.bottomNavigationView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // The comparison is by reference, so the index found is the item's place in the
                // menu, and that index becomes the page index.
                if (menu.getItem(i) == item) {
                    activity.binding.viewpager2.setCurrentItem(i);
                }
            }
            // Returning true lets the bottom bar show the item as selected.
            return true;
        }
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.nav_share_app) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the store page address built from this app's package name.
            share.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
        } else if (id == R.id.nav_rate_app) {
            AppConstants.startRateApp(activity);
        }
        // Runs for every drawer item, including ids not handled above, so the drawer always
        // closes.
        activity.binding.mainPage.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // iconResIds must hold an Integer at each page position, or this cast or get fails.
        tab.setIcon((Integer) activity.iconResIds.get(position));
        // The icon is too small for a word: the tab carries its page's name, as the bottom bar does.
        tab.setText(position == 0 ? R.string.tab_statuses : R.string.tab_saved);
    }
}
