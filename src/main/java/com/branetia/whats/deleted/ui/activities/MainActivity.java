/*
 * Runs the app's main screen: a drawer layout with a toolbar, a tab strip, a bottom navigation bar
 * and a swipeable pager of media pages, plus an ad banner. onCreate builds the view binding and
 * drawer toggle that the other methods depend on, then wires the listeners, starts the file
 * observer service, registers the new-file receiver and loads the banner. switchAccount flips the
 * selected package in the shared PreferencesStore and pushes it to the media pages. Back and home
 * presses reset the current page while it reports loading. onResume consumes the static
 * pendingAction to start either an in-app review request or a counted interstitial ad.
 */
package com.branetia.whats.deleted.ui.activities;

import results.NotificationPermissionCallback;

import config.PreferencesListener;
import core.PreferencesStore;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import producers.DeferredProvider;

import androidx.core.view.WindowCompat;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.services.FileObserverService;

import androidx.activity.result.contract.ActivityResultContracts;

import common.DrawerToggle;
import common.NewFileReceiver;

import ads.AnalyticsEvents;
import ads.InterstitialAdHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import home.BaseMediaActivity;
import home.GuideDialogCallback;
import home.MainClickListener;
import home.MainPagerAdapter;
import home.NavigationListener;
import home.PendingAction;
import home.ReviewCallback;

import app.gallery.BaseMediaFragment;

import views.MainBinding;

import org.json.JSONException;

import kotlin.Lazy;
import kotlin.LazyKt;

import broadcast.BroadcastRegistry;
import broadcast.ReceiverRecord;
import callbacks.ConfigListenerTask;
import androidx.core.content.ContextCompat;
import dialogs.GuideDialog;
import media.MediaFileFactory;
import lookup.ViewLookup;
import models.GuideItem;
import paging.PageChangeCallback;
import settings.DefaultPreferences;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every path through onCreate must complete before the other members run, since most of them read
 * binding, drawerToggle or interstitialAdHelper and throw if these are still unset.
 */
public final class MainActivity extends BaseMediaActivity {
    /**
     * Static, so the value survives the activity being recreated within the same process; onResume
     * reads it and sets it back to None each time it runs.
     */
    public static PendingAction pendingAction = PendingAction.None;
    public int lastPosition = -1;
    /**
     * Static counter of resumes taken through the interstitial branch of onResume; it returns to 0
     * only when it equals the remotely configured threshold.
     */
    public static int interstitialCounter = 0;

    /**
     * Kotlin Lazy, so the wrapped provider runs only on the first getValue call, not when the
     * activity is constructed.
     */
    public final Lazy progressDialogLazy;
    /**
     * Held in a final field because SharedPreferences keeps change listeners only weakly; an
     * object referenced solely by the registration call could be collected and stop receiving
     * changes.
     */
    public final PreferencesListener prefsListener;
    /**
     * The same instance is registered with the app's broadcast registry and with the application
     * context in onCreate, and onDestroy removes it from both.
     */
    public final NewFileReceiver newFileReceiver;
    /**
     * Used in onCreate to request the notification permission on newer platform levels.
     */
    public final ActivityResultLauncher<String> activityResultLauncher;

    /**
     * Stays null until onCreate finds every required view; each read checks it and throws
     * UninitializedPropertyAccessException naming "binding" when it is still null.
     */
    public MainBinding binding;
    /**
     * Created in onCreate; resetPage resyncs it and throws with the name "toggle" if onCreate has
     * not set it.
     */
    public DrawerToggle drawerToggle;
    /**
     * Built in onCreate after the banner request is sent; onResume reads its interstitialAd field
     * to show an ad or start loading one.
     */
    public InterstitialAdHelper interstitialAdHelper;

    /**
     * Only initialises fields; views, listeners and ads are set up later in onCreate.
     */
    public MainActivity() {
        super(0);
        // The provider is stored unevaluated; nothing here calls getValue, so it runs only if
        // other code asks for the value.
        this.progressDialogLazy = LazyKt.lazy(new DeferredProvider(3, this));
        this.prefsListener = new PreferencesListener(1, this);
        this.newFileReceiver = new NewFileReceiver(8, this);
        // The RequestPermission contract hands the callback a single Boolean that says whether the
        // requested permission was granted.
        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();

        NotificationPermissionCallback resultCallback = new NotificationPermissionCallback(23);

        // registerForActivityResult has to be called before the activity reaches STARTED, and
        // calling it from the constructor meets that rule; launching happens later through this
        // launcher.
        this.activityResultLauncher = registerForActivityResult(permissionContract, resultCallback);
    }

    /**
     * Two drawable ids in a fixed order, the statuses icon at index 0 and the saved icon at index
     * 1.
     */
    public final List iconResIds = CollectionsKt.listOf(new Integer[]{R.drawable.ic_tab_statuses, R.drawable.ic_tab_saved});
    /**
     * Starts at 0 for the first page; canPopFragment, onBackPressed and onOptionsItemSelected use
     * it as the page index.
     */
    public int currentPosition = 0;
    /**
     * Toggles between the two package names: if the stored value equals the first one, the second
     * is stored, and any other value, including an unexpected one, stores the first. The switcher
     * icon is updated to match, each BaseMediaFragment gets the new package, and an analytics
     * event is logged.
     */
    public final void switchAccount() {
        String pkg = PreferencesStore.getInstance().getSelectedPackage();
        if (pkg.equals("com.whatsapp")) {
            PreferencesStore.getInstance().setSelectedPackage("com.whatsapp.w4b");
            MainBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageButton) binding.accountSwitcher).setImageResource(R.drawable.baseline_whatsapp_business_24);
        } else {
            PreferencesStore.getInstance().setSelectedPackage("com.whatsapp");
            MainBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageButton) binding1.accountSwitcher).setImageResource(R.drawable.baseline_whatsapp_24);
        }
        

        // getFragments lists only the fragments the manager currently holds, which can include
        // fragments that are not media pages, so each one is checked before the cast.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseMediaFragment) {
                ((BaseMediaFragment) fragment).onMediaTitleChanged(PreferencesStore.getInstance().getSelectedPackage());
            }
        }

        // The application context is passed so the analytics singleton is not tied to this
        // activity's lifetime.
        Context context = this.getApplicationContext();
        String eventName = "switch_account_button_clicked";

        // Throws NullPointerException with this text if the context is null, before the analytics
        // call.
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

        // Sends eventName with the shared default parameter bundle.
        FirebaseAnalytics.getInstance(context)
                .logEvent(eventName, (Bundle) AnalyticsEvents.defaultParams.getValue());
    }


    /**
     * Returns the page at position to its idle state and restores the top-level chrome: the page
     * is refreshed only when it is a BaseMediaFragment whose type ordinal is 0 or 1, and other
     * ordinals or a null fragment skip the refresh. The action bar and drawer reset that follows
     * runs in every case.
     */
    public final void resetPage(int position) {
        Fragment fragment = getFragmentAt(position);
        if (fragment != null) {
            if (fragment instanceof BaseMediaFragment) {
                BaseMediaFragment mediaFragment = (BaseMediaFragment) fragment;
                // Both handled ordinals lead to the same refresh call; types with a higher ordinal
                // are left as they are.
                int ordinal = mediaFragment.getFragmentType().ordinal();
                if (ordinal == 0) {
                    mediaFragment.onMediaRefresh();
                } else if (ordinal == 1) {
                    mediaFragment.onMediaRefresh();
                }
            }
        }
        // Each action bar access checks for null on its own, so the activity survives a theme or
        // layout with no support action bar.
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            // Clears the subtitle the pages use for their selection count, so no stale count stays
            // visible after the reset.
            supportActionBar.setSubtitle(null);
        }
        ActionBar supportActionBar2 = this.getSupportActionBar();
        if (supportActionBar2 != null) {
            // Hides the up arrow and, with the title reset below, returns the bar to its top-level
            // state.
            supportActionBar2.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar supportActionBar3 = this.getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar4 = this.getSupportActionBar();
        if (supportActionBar4 != null) {
            supportActionBar4.setTitle(this.getString(R.string.text_saved_statuses));
        }
        DrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toggle");
            throw null;
        }
        // Resyncs the drawer toggle after the display-home changes above so the toolbar shows the
        // drawer indicator again.
        drawerToggle.syncState();
        // Swiping between pages is turned back on as the last step of the reset.
        this.setPagingEnabled(true);
    }

    /**
     * The pages show their selection count as the action bar's subtitle.
     */
    public final ActionBar getActionBarHandle() {
        return this.getSupportActionBar();
    }

    /**
     * Resets the page the pager is actually showing, read from ViewPager2, not from the
     * currentPosition field used by the back handlers.
     */
    public final void handleCurrentPageBack() {
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int currentPage = ((ViewPager2) binding.viewpager2).getCurrentItem();
        this.resetPage(currentPage);
    }

    /**
     * setUserInputEnabled blocks only swipes and other user scrolling; programmatic setCurrentItem
     * calls still change the page.
     */
    public final void setPagingEnabled(boolean enabled) {
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) binding.viewpager2).setUserInputEnabled(enabled);
    }

    /**
     * Indexes the fragment manager's list of added fragments, not the pager adapter, and returns
     * null instead of throwing when the index is out of range. For example, with two fragments
     * held, 1 returns the second one, while 2 or -1 returns null.
     */
    public final Fragment getFragmentAt(int position) {
        List fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        return (Fragment) (0 <= position && position <= CollectionsKt.getLastIndex(fragments) ? fragments.get(position) : null);
    }

    /**
     * True only when the fragment at currentPosition exists, is a BaseMediaFragment and its
     * loading flag is set; a null or non-media fragment gives false.
     */
    public final boolean canPopFragment() {
        Fragment fragment = getFragmentAt(currentPosition);
        return fragment instanceof BaseMediaFragment && ((BaseMediaFragment) fragment).loading.get();
    }

    /**
     * While the current page reports loading, back resets that page and is consumed; otherwise the
     * default handling runs, which normally finishes the activity.
     */
    @Override
    public final void onBackPressed() {
        if (this.canPopFragment()) {
            this.resetPage(currentPosition);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen through a chain of lookups, each nested inside the previous success, so
     * any required view that is missing drops out of the chain to the exception at the end. On
     * success it installs the toolbar and drawer, registers listeners and receivers, sets up the
     * pager and ads, and may show the guide dialog or the notification permission request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        boolean edgeToEdge = false;
        // Passing false lets the layout draw behind the system bars; it is set before
        // super.onCreate so the window is configured before any content is attached.
        WindowCompat.setDecorFitsSystemWindows(window, edgeToEdge);
        super.onCreate(savedInstanceState);
        // The returned instance is discarded, so only the getInstance call itself matters here,
        // made before any view is built.
        PreferencesStore.getInstance();
        // Inflated with no parent and no attachment; the root is the drawer layout and is set as
        // the content view only after every required child is found.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // viewId always holds the id currently being looked up, so when a lookup returns null the
        // code after the chain can name that view. For example, a missing tab layout leaves viewId
        // at R.id.tabLayout.
        int viewId = R.id.account_swicher;
        ImageButton accountSwitcher = (ImageButton) ViewLookup.findChildViewById(rootView, viewId);
        if (accountSwitcher != null) {
            viewId = R.id.adViewContainer;
            FrameLayout adViewContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, viewId);
            if (adViewContainer != null) {
                viewId = R.id.bottomNavigationView;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewLookup.findChildViewById(rootView, viewId);
                if (bottomNavigationView != null) {
                    // The root itself is the drawer, so no lookup is needed; it fills both the
                    // root slot and the mainPage slot of the binding.
                    DrawerLayout mainPage = (DrawerLayout) rootView;
                    viewId = R.id.btn_last_seen;
                    ImageButton btnLastSeen = (ImageButton) ViewLookup.findChildViewById(rootView, viewId);
                    if (btnLastSeen != null) {
                        viewId = R.id.leftDrawer;
                        NavigationView leftDrawer = (NavigationView) ViewLookup.findChildViewById(rootView, viewId);
                        if (leftDrawer != null) {
                            viewId = R.id.tabLayout;
                            TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(rootView, viewId);
                            if (tabLayout != null) {
                                viewId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(rootView, viewId);
                                if (toolbar != null) {
                                    viewId = R.id.viewpager2;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewLookup.findChildViewById(rootView, viewId);
                                    if (viewPager2 != null) {
                                        this.binding = new MainBinding(mainPage, accountSwitcher, adViewContainer, bottomNavigationView, mainPage,  btnLastSeen, leftDrawer,tabLayout, toolbar, viewPager2);
                                        // Uses the same root view held in the binding, so later
                                        // lookups through binding refer to views that are actually
                                        // on screen.
                                        this.setContentView(mainPage);
                                        MainBinding binding = this.binding;
                                        if (binding != null) {
                                            MaterialToolbar toolbar2 = (MaterialToolbar) binding.toolbar;
                                            // After this call getSupportActionBar returns an
                                            // action bar backed by the toolbar, which the
                                            // resetPage steps and the title setting depend on.
                                            this.setSupportActionBar(toolbar2);
                                            ActionBar supportActionBar = this.getSupportActionBar();
                                            if (supportActionBar != null) {
                                                supportActionBar.setDisplayShowTitleEnabled(true);
                                            }

                                            MaterialToolbar toolbar3;
                                            MainBinding binding1;
                                            binding = this.binding;
                                            if (binding != null) {
                                                mainPage = (DrawerLayout) binding.mainPage;
                                                toolbar3 = (MaterialToolbar) binding.toolbar;
                                                // The toggle is built from the activity, the drawer
                                                // and the toolbar; syncState then matches its
                                                // indicator to whether the drawer starts open or
                                                // closed.
                                                this.drawerToggle = new DrawerToggle(this, mainPage, toolbar3);
                                                this.drawerToggle.syncState();
                                                binding = this.binding;
                                                if (binding != null) {
                                                    mainPage = (DrawerLayout) binding.mainPage;
                                                    DrawerToggle toggle1 = this.drawerToggle;
                                                    if (toggle1 != null) {
                                                        // Registered as a drawer listener so the indicator
                                                        // follows drawer slides; without it the icon would
                                                        // not react when the drawer is dragged open.
                                                        mainPage.addDrawerListener(toggle1);
                                                        // Mode 0 is MODE_PRIVATE; the file name comes from
                                                        // DefaultPreferences for this context.
                                                        SharedPreferences preferences = this.getSharedPreferences(DefaultPreferences.getName(this), 0);
                                                        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
                                                        PreferencesListener listener = prefsListener;
                                                        preferences.registerOnSharedPreferenceChangeListener( listener);
                                                        int requestCode = FileObserverService.defaultRequestCode;
                                                        // Starts the observer service from onCreate, so it
                                                        // runs again each time the activity is created.
                                                        MediaFileFactory.startObserverService(this);
                                                        binding1 = this.binding;
                                                        if (binding1 != null) {
                                                            NavigationView navigationView = (NavigationView) binding1.leftDrawer;
                                                            // The same listener class is used three times in
                                                            // onCreate with the values 0, 1 and 2: for drawer
                                                            // items, for the tab configuration and for bottom
                                                            // navigation items.
                                                            NavigationListener itemListener = new NavigationListener(this, 0);;
                                                            navigationView.setNavigationItemSelectedListener(itemListener);

                                                            MainBinding binding2;
                                                            MainClickListener buttonListener;
                                                            MainBinding binding3;
                                                            String pkg;
                                                            binding1 = this.binding;
                                                            if (binding1 != null) {
                                                                toolbar3 = (MaterialToolbar) binding1.toolbar;
                                                                // As with the navigation listener, one
                                                                // click-listener class serves the toolbar navigation
                                                                // icon, the last-seen button and the account
                                                                // switcher, told apart by 0, 1 and 2.
                                                                buttonListener = new MainClickListener(this,0);
                                                                toolbar3.setNavigationOnClickListener(buttonListener);
                                                                // Shows the business icon only when the stored
                                                                // package is exactly the second package name; any
                                                                // other value shows the standard icon, which matches
                                                                // how switchAccount treats those values.
                                                                pkg = PreferencesStore.getInstance().getSelectedPackage();
                                                                if (Intrinsics.areEqual(pkg, "com.whatsapp.w4b")) {
                                                                    binding2 = this.binding;
                                                                    if (binding2 != null) {
                                                                        ((ImageButton) binding2.accountSwitcher).setImageResource(R.drawable.baseline_whatsapp_business_24);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    binding2 = this.binding;
                                                                    if (binding2 != null) {
                                                                        ((ImageButton) binding2.accountSwitcher).setImageResource(R.drawable.baseline_whatsapp_24);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                }
                                                                binding1 = this.binding;
                                                                if (binding1 != null) {
                                                                    ((ImageButton) binding1.btnLastSeen).setOnClickListener(new MainClickListener(this,1));
                                                                    binding2 = this.binding;
                                                                    if (binding2 != null) {
                                                                        ((ImageButton)binding2.accountSwitcher).setOnClickListener(new MainClickListener(this, 2));

                                                                        MainBinding binding4 = this.binding;
                                                                        if (binding4 != null) {
                                                                            ViewPager2 viewPager23 = (ViewPager2) binding4.viewpager2;
                                                                            Intrinsics.checkNotNullExpressionValue(viewPager23, "viewpager2");
                                                                            binding4 = this.binding;
                                                                            if (binding4 != null) {
                                                                                TabLayout tabLayout1 = (TabLayout) binding4.tabLayout;
                                                                                Intrinsics.checkNotNullExpressionValue(tabLayout1, "tabLayout");
                                                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                                                                                Lifecycle lifecycle = getLifecycle();
                                                                                Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                                                                                // The adapter is given the activity's fragment
                                                                                // manager and lifecycle, so the pages are fragments
                                                                                // tied to this activity.
                                                                                viewPager23.setAdapter(new MainPagerAdapter(fragmentManager, lifecycle));
                                                                                // Keeps pages within three positions of the current
                                                                                // one created, so their fragments stay in the
                                                                                // manager's list that getFragmentAt and
                                                                                // switchAccount read.
                                                                                viewPager23.setOffscreenPageLimit(3);
                                                                                viewPager23.setUserInputEnabled(true);

                                                                                NavigationListener listener2 = new NavigationListener(this, 1);
                                                                                // TabLayoutMediator.attach throws
                                                                                // IllegalStateException when the pager has no
                                                                                // adapter, so this must come after setAdapter;
                                                                                // attaching builds the tabs from the adapter's item
                                                                                // count.
                                                                                new TabLayoutMediator(tabLayout1, (ViewPager2) viewPager23, listener2).attach();

                                                                                // Registers the receiver into the registry's two
                                                                                // maps by hand: under the receiver key it appends
                                                                                // one record for this filter, and under each action
                                                                                // string of the filter it appends the same record. A
                                                                                // later broadcast looks records up by action.
                                                                                BroadcastRegistry localBroadcastManager = BroadcastRegistry.getInstance(this);
                                                                                NewFileReceiver fileReceiver = newFileReceiver;
                                                                                IntentFilter filtt = new IntentFilter("new_file_added");
                                                                                // The receivers map serves as the registry's lock,
                                                                                // so both maps change together and a concurrent
                                                                                // registration cannot see one updated without the
                                                                                // other.
                                                                                synchronized(localBroadcastManager.receivers) {

                                                                                    ReceiverRecord entry;
                                                                                    entry = new ReceiverRecord(fileReceiver, filtt);
                                                                                    // A receiver can hold several filters; the list is
                                                                                    // created with capacity 1 only the first time this
                                                                                    // receiver is seen.
                                                                                    ArrayList filterList = (ArrayList)localBroadcastManager.receivers.get(fileReceiver);
                                                                                    if (filterList == null) {
                                                                                        filterList = new ArrayList<>(1);
                                                                                        localBroadcastManager.receivers.put(fileReceiver, filterList);
                                                                                    }

                                                                                    filterList.add(entry);
                                                                                    int i = 0;

                                                                                    // The filter has one action, so this loop runs once
                                                                                    // and files the record under "new_file_added".
                                                                                    for(int actionsNum = filtt.countActions(); i < actionsNum; ++i) {
                                                                                        String action = filtt.getAction(i);
                                                                                        ArrayList entries = (ArrayList)localBroadcastManager.actions.get(action);
                                                                                        if (entries == null) {
                                                                                            entries = new ArrayList<>(1);
                                                                                            localBroadcastManager.actions.put(action, entries);
                                                                                        }

                                                                                        entries.add(entry);
                                                                                    }
                                                                                }

                                                                                // Also registered with the application context as
                                                                                // not exported, so only broadcasts from this app's
                                                                                // own uid, sent through the system rather than the
                                                                                // registry, reach it; a broadcast sent both ways
                                                                                // reaches the receiver once per path.
                                                                                ContextCompat.registerReceiver(this.getApplicationContext(), this.newFileReceiver, new IntentFilter("new_file_added"), ContextCompat.RECEIVER_NOT_EXPORTED);
                                                                                binding3 = this.binding;
                                                                                if (binding3 != null) {
                                                                                    ((BottomNavigationView)binding3.bottomNavigationView).setOnItemSelectedListener(new NavigationListener(this, 2));
                                                                                    binding3 = this.binding;
                                                                                    if (binding3 != null) {
                                                                                        ViewPager2 viewPager24 = (ViewPager2)binding3.viewpager2;
                                                                                        // The callback holds a reference to this activity,
                                                                                        // so page changes can reach the activity's state.
                                                                                        PageChangeCallback callback = new PageChangeCallback(2, this);
                                                                                        viewPager24.registerOnPageChangeCallback(callback);
                                                                                        // Builds an anchored adaptive banner; its width must
                                                                                        // be given in density-independent pixels.
                                                                                        BaseAdView adView = new AdView(this);
                                                                                        Display display = this.getWindowManager().getDefaultDisplay();
                                                                                        DisplayMetrics outMetrics = new DisplayMetrics();
                                                                                        display.getMetrics(outMetrics);
                                                                                        float density = outMetrics.density;
                                                                                        MainBinding binding5 = this.binding;
                                                                                        if (binding5 != null) {
                                                                                            FrameLayout frameLayout = (FrameLayout)binding5.adViewContainer;
                                                                                            // In onCreate the container has usually not been
                                                                                            // laid out and reports 0, in which case the full
                                                                                            // screen width in pixels is used.
                                                                                            float adWidthPixels = (float)frameLayout.getWidth();
                                                                                            if (adWidthPixels == 0.0F) {
                                                                                                adWidthPixels = (float)outMetrics.widthPixels;
                                                                                            }

                                                                                            // Converts pixels to dp and truncates. For example,
                                                                                            // 1080 px at density 2.75 gives 392.7, stored as
                                                                                            // 392.
                                                                                            int adWidth = (int)(adWidthPixels / density);
                                                                                            // The size is chosen for the current orientation, so
                                                                                            // it holds only until the orientation changes and
                                                                                            // the activity is rebuilt.
                                                                                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                                                                            Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
                                                                                            adView.setAdSize(adSize);
                                                                                            adView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));
                                                                                            AdRequest adRequest = new AdRequest.Builder().build();
                                                                                            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                                                                                            adView.loadAd(adRequest);
                                                                                            // Created after the banner request; onResume is the
                                                                                            // only shown reader of this helper.
                                                                                            this.interstitialAdHelper = new InterstitialAdHelper(this);
                                                                                            MainBinding binding6 = this.binding;
                                                                                            if (binding6 != null) {
                                                                                                ((FrameLayout)binding6.adViewContainer).addView(adView);

                                                                                                PreferencesStore preferencesStore = PreferencesStore.getInstance();
                                                                                                String preferenceKey = preferencesStore.firstRunKey;
                                                                                                // Defaults to true, so a device that has never
                                                                                                // stored this flag counts as a first run.
                                                                                                boolean isFirstTime = preferencesStore.preferences.getBoolean(preferenceKey, true);;
                                                                                                if (isFirstTime) {
                                                                                                    pkg = Build.MANUFACTURER;
                                                                                                    Intrinsics.checkNotNullExpressionValue(pkg, "MANUFACTURER");
                                                                                                    // The manufacturer is compared without regard to
                                                                                                    // case against two names, and the guide is shown
                                                                                                    // only on those devices at platform level 28 or
                                                                                                    // higher during a first run.
                                                                                                    if ((StringsKt.equals(pkg, "HUAWEI", true) || StringsKt.equals(pkg, "HONOR", true)) && Build.VERSION.SDK_INT >= 28) {
                                                                                                        GuideDialog targetDialog = new GuideDialog(this);
                                                                                                        // The dialog gets its own PreferencesStore rather
                                                                                                        // than the shared one from PreferencesStore.
                                                                                                        targetDialog.preferencesStore = new PreferencesStore(this);
                                                                                                        // Five guide steps are built in order, each with an
                                                                                                        // icon, a title and a description; the fourth and
                                                                                                        // fifth steps reuse the same title string.
                                                                                                        ArrayList guideList = new ArrayList();
                                                                                                        String title1 = targetDialog.getContext().getString(R.string.text_protect_app_title);
                                                                                                        String description1 = targetDialog.getContext().getString(R.string.text_protect_app);
                                                                                                        guideList.add(new GuideItem(R.drawable.icon1, title1, description1));
                                                                                                        String title2 = targetDialog.getContext().getString(R.string.text_manage_boot_title);
                                                                                                        String description2 = targetDialog.getContext().getString(R.string.text_manage_boot);
                                                                                                        guideList.add(new GuideItem(R.drawable.icon_2, title2, description2));
                                                                                                        String title3 = targetDialog.getContext().getString(R.string.text_manage_background_title);
                                                                                                        String description3 = targetDialog.getContext().getString(R.string.text_manage_background);
                                                                                                        guideList.add(new GuideItem(R.drawable.icon_3, title3, description3));
                                                                                                        String title4 = targetDialog.getContext().getString(R.string.text_nopp);
                                                                                                        String description4 = targetDialog.getContext().getString(R.string.text_manage_enable);
                                                                                                        guideList.add(new GuideItem(R.drawable.icon_4, title4, description4));
                                                                                                        String title5 = targetDialog.getContext().getString(R.string.text_nopp);
                                                                                                        String description5 = targetDialog.getContext().getString(R.string.text_manage_battery);
                                                                                                        guideList.add(new GuideItem(R.drawable.battery, title5, description5));
                                                                                                        targetDialog.items = guideList;
                                                                                                        // The callback receives both the dialog and this
                                                                                                        // activity, so the dialog's outcome can act on
                                                                                                        // either one.
                                                                                                        targetDialog.callback = new GuideDialogCallback(targetDialog, this);
                                                                                                        targetDialog.show();
                                                                                                    }
                                                                                                }

                                                                                                // POST_NOTIFICATIONS is a runtime permission only
                                                                                                // from platform level 33; any status other than 0,
                                                                                                // which is PERMISSION_GRANTED, launches the request,
                                                                                                // and its result goes to the callback registered in
                                                                                                // the constructor.
                                                                                                if (Build.VERSION.SDK_INT >= 33) {
                                                                                                    int permissionStatus = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.POST_NOTIFICATIONS");
                                                                                                    if (permissionStatus != 0) {
                                                                                                        this.activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                                                                                    }
                                                                                                }
                                                                                                // The only normal exit from onCreate; every other
                                                                                                // path ends in one of the throws below.
                                                                                                return;
                                                                                            } else {
                                                                                                // Reached only if binding is null at this point,
                                                                                                // which the assignment earlier in this method does
                                                                                                // not allow on a normal run.
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        // Thrown with the name "toggle" when the drawer
                                                        // toggle field is null at the point it is added as a
                                                        // drawer listener.
                                                        Intrinsics.throwUninitializedPropertyAccessException("toggle");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        // Each failed lookup sets viewId again to the id that was
                                        // missing, so the code after the chain reports that view.
                                        viewId = R.id.viewpager2;
                                    }
                                } else {
                                    viewId = R.id.toolbar;
                                }
                            } else {
                                viewId = R.id.tabLayout;
                            }
                        } else {
                            viewId = R.id.leftDrawer;
                        }
                    } else {
                        viewId = R.id.btn_last_seen;
                    }
                }
            }
        }

        // getResourceName gives "package:type/entry". A missing toolbar yields "Missing required
        // view with ID: com.branetia.whats.deleted:id/toolbar".
        String resourceName = rootView.getResources().getResourceName(viewId);
        // Built from the resource name of the last id tried; the text comes from getResourceName,
        // so an id with no resource entry would make that call throw instead.
        String msg = "Missing required view with ID: ".concat(resourceName);
        // Thrown as NullPointerException, which ends activity creation without setting the content
        // view.
        throw new NullPointerException(msg);
    }

    /**
     * Removes the receiver from both places it was registered in onCreate: the application context
     * first, then the registry.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The registration on the application context, made beside the registry's, ends too.
        this.getApplicationContext().unregisterReceiver(this.newFileReceiver);
        BroadcastRegistry localBroadcastManager = BroadcastRegistry.getInstance(this);
        NewFileReceiver receiver = this.newFileReceiver;
        // Mirrors the registration in onCreate under the same lock: the receiver's whole filter
        // list is removed, and then its records are taken out of the list for each action.
        synchronized(localBroadcastManager.receivers) {
            ArrayList receivers = (ArrayList)localBroadcastManager.receivers.remove(receiver);
            if (receivers != null) {

                ReceiverRecord r;
                // Going backward over the receiver's records keeps the index valid for each record
                // still to visit.
                for(int i = receivers.size() - 1; i >= 0; --i) {
                    r = (ReceiverRecord)receivers.get(i);
                    // Marking the record dead keeps a delivery already holding a reference to it
                    // from treating it as live.
                    r.dead = true;

                    for(int j = 0; j < r.filter.countActions(); ++j) {
                        String action = r.filter.getAction(j);
                        ArrayList filters = (ArrayList)localBroadcastManager.actions.get(action);
                        if (filters != null) {
                            // Only records whose receiver is exactly this instance (by reference)
                            // are removed; going backward means a removal does not shift the
                            // records still to be checked.
                            for(int k = filters.size() - 1; k >= 0; --k) {
                                ReceiverRecord record = (ReceiverRecord)filters.get(k);
                                if (record.receiver == receiver) {
                                    record.dead = true;
                                    filters.remove(k);
                                }
                            }

                            // An action with no records left is dropped from the map, so the map
                            // keeps no empty lists.
                            if (filters.size() <= 0) {
                                localBroadcastManager.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For the home item, a loading page is reset just as back does; unlike onBackPressed, the item
     * is passed to super in every case, not only when the page is idle.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the id the platform gives the action bar's home or up button.
        if (item.getItemId() == android.R.id.home) {
            boolean canPop = this.canPopFragment();
            if (canPop) {
                this.resetPage(currentPosition);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the one-shot pendingAction: ordinal 0 starts an in-app review request, ordinal 1
     * counts a resume toward an interstitial ad, and any other ordinal does nothing. In every case
     * the action is set back to None at the end.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int ordinal = pendingAction.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // The count goes up before the threshold is read, so the first resume through this
                // branch is counted as 1.
                interstitialCounter++;

                // Reads the threshold the way the remote-config getLong path does: the activated
                // configs first, then the defaults, then 0 with a warning.
                ConfigGetParameterHandler handler = FirebaseRemoteConfig.getInstance().getHandler;
                Long value = null;
                // getBlocking waits until the cached configs are loaded, so this runs
                // synchronously on the calling thread.
                ConfigContainer container = handler.activatedConfigsCache.getBlocking();
                long longValue2;
                if (container != null) {
                    try {
                         // getLong throws JSONException when the key is absent or its value cannot
                         // be read as a number, which leaves value null and moves on to the
                         // defaults.
                         value = container.configsJson.getLong("show_interstitial_ad_after_back_press_count");
                    } catch (JSONException e) {
                        // value stays null
                    }
                }

                if (value != null) {
                    // When the activated configs supply the value, the registered listeners are
                    // each sent the key and container on the handler's executor before the value
                    // is used.
                    container = handler.activatedConfigsCache.getBlocking();
                    if (container != null) {
                        HashSet listeners = handler.listeners;
                        synchronized(listeners) {
                            Iterator iterator = handler.listeners.iterator();

                            while(iterator.hasNext()) {
                                BiConsumer consumer = (BiConsumer)iterator.next();
                                handler.executor.execute(new ConfigListenerTask(13, consumer, "show_interstitial_ad_after_back_press_count", container));
                            }
                        }
                    }

                    longValue2 = value.longValue();
                } else {
                    // Default configs are read only when the activated ones give no value;
                    // listeners are not notified for a default.
                    container = handler.defaultConfigsCache.getBlocking();
                    if (container != null) {
                        try {
                            value = container.configsJson.getLong("show_interstitial_ad_after_back_press_count");
                        } catch (JSONException e) {
                            // value stays null
                        }

                    }

                    if (value != null) {
                        longValue2 = value.longValue();
                    } else {
                        Log.w("FirebaseRemoteConfig", "No value of type 'Long' exists for parameter key 'show_interstitial_ad_after_back_press_count'.");
                        // With no value anywhere, the threshold is 0; since the counter is already
                        // at least 1 after the increment, it then never matches and just keeps
                        // rising.
                        longValue2 = 0L;
                    }
                }

                // The cast keeps only the low 32 bits, so only values that fit in an int compare
                // as intended.
                int showAfterCount = (int) longValue2;
                // Equality, not greater-or-equal, so the counter has to land exactly on the
                // threshold. With a threshold of 3, the first two resumes do nothing and the third
                // resets the counter and tries to show an ad.
                if (interstitialCounter == showAfterCount) {
                    interstitialCounter = 0;
                    InterstitialAdHelper adHelper = this.interstitialAdHelper;
                    if (adHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("interstitialAdHelper");
                        throw null;
                    }

                    InterstitialAd interstitialAd = adHelper.interstitialAd;
                    // The ad is shown if one is loaded; otherwise a load is started and nothing is
                    // shown this time, even though the counter has already been reset.
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else {
                        adHelper.loadAd();
                    }
                }
            }
        } else {
            //In-App review
            Context applicationContext = this.getApplicationContext();
            // Falls back to the activity itself if no application context is returned, so the
            // review manager always has a context.
            if (applicationContext == null) {
                applicationContext = this;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            // requestReviewFlow completes asynchronously; the callback receives the manager and
            // this activity to handle the result.
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCallback(reviewManager, this));
        }



        // Clearing the static action makes each pending action apply to one resume only.
        pendingAction = PendingAction.None;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }
}
