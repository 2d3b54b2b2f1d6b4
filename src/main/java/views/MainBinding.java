package views;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_main. The root and mainPage are the same DrawerLayout.
 */
public final class MainBinding {
    public final DrawerLayout root;
    public final ImageButton accountSwitcher;
    public final FrameLayout adViewContainer;
    public final BottomNavigationView bottomNavigationView;
    public final DrawerLayout mainPage;
    public final ImageButton btnLastSeen;
    public final NavigationView leftDrawer;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewpager2;

    public MainBinding(DrawerLayout root, ImageButton accountSwitcher, FrameLayout adViewContainer,
            BottomNavigationView bottomNavigationView, DrawerLayout mainPage, ImageButton btnLastSeen,
            NavigationView leftDrawer, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewpager2) {
        this.root = root;
        this.accountSwitcher = accountSwitcher;
        this.adViewContainer = adViewContainer;
        this.bottomNavigationView = bottomNavigationView;
        this.mainPage = mainPage;
        this.btnLastSeen = btnLastSeen;
        this.leftDrawer = leftDrawer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager2 = viewpager2;
    }
}
