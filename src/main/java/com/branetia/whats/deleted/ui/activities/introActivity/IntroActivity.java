/*
 * Runs a first-launch walkthrough whose pages depend on state: a welcome page unless
 * askOnlyPermissionsLazy yields true, and a permission page only while storage access is not
 * granted. onCreate builds the binding, fills the PageAdapter, sets it on the pager and sizes the
 * dots indicator to the page count, and it opens MainActivity at once when no page was added.
 * Swiping is disabled, so pages move only through code, such as the runnable that autoAdvance
 * posts. lastPageIndex marks the final page, after which openMainActivity records that the first
 * launch is done and leaves.
 */
package com.branetia.whats.deleted.ui.activities.introActivity;

import com.branetia.whats.deleted.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import bindings.ScreenBinding;

import callbacks.BackPressCallback;

import clicks.NextListener;

import com.google.android.material.button.MaterialButton;
import com.branetia.whats.deleted.ui.activities.MainActivity;
import com.branetia.whats.deleted.views.DotsIndicatorView;

import core.AppConstants;
import core.PreferencesStore;

import java.util.Iterator;
import java.util.List;

import lookup.ViewLookup;

import pages.PageChangeListener;

import permissions.PermissionsFragment;
import permissions.WelcomeFragment;

import producers.DeferredProvider;

import screens.BaseActivity;
import screens.PageAdapter;

import tasks.ScrollRunnable;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.core.content.ContextCompat;

public final class IntroActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Evaluated on the first getValue() call in onCreate; true leaves out the welcome page, so
     * only the permission page can appear.
     */
    public final Lazy askOnlyPermissionsLazy;
    public final PageChangeListener pageChangeListener;
    /**
     * Index of the last page added: it starts at -1 for no pages and rises by one per page, so the
     * page count is lastPageIndex + 1.
     */
    public int lastPageIndex = -1;
    public ScreenBinding binding;
    public PageAdapter adapter;

    public IntroActivity() {
        super(2);
        DeferredProvider initializer = new DeferredProvider(6, this);
        this.askOnlyPermissionsLazy = LazyKt.lazy(initializer);
        // A single listener instance is kept so that this same object is registered on the pager
        // in onCreate.
        this.pageChangeListener = new PageChangeListener(4, this);
    }

    public final void openMainActivity() {
        PreferencesStore store = PreferencesStore.getInstance();
        // Writes false under firstLaunchKey, which LauncherActivity reads, before leaving; apply()
        // saves asynchronously.
        store.preferences.edit().putBoolean(store.firstLaunchKey, false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(268435456);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * stayDuration is the delay in milliseconds passed to postDelayed before the next page is
     * shown.
     */
    public final void autoAdvance(long stayDuration) {
        ViewPager2 pager = (ViewPager2) this.getBinding().fourthChild;
        // With two pages, lastPageIndex is 1: from page 0 a ScrollRunnable is posted after the
        // delay, while on page 1 MainActivity opens immediately.
        if (pager.getCurrentItem() < this.lastPageIndex) {
            ((ViewPager2) this.getBinding().fourthChild).postDelayed(new ScrollRunnable(23, this), stayDuration);
        } else {
            this.openMainActivity();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The reflective fragment construction below throws checked exceptions that onCreate
        // cannot declare, so everything is caught and rethrown unchanged through sneakyThrow.
        try {
            super.onCreate(savedInstanceState);
            View root = this.getLayoutInflater().inflate(R.layout.activity_intro, null, false);
            // missingId tracks the view being looked up, so the final exception names the first
            // missing one.
            int missingId = R.id.btn_next;
            MaterialButton nextButton = (MaterialButton) ViewLookup.findChildViewById(root, R.id.btn_next);
            if (nextButton != null) {
                missingId = R.id.dots_indicator;
                DotsIndicatorView dotsIndicator = (DotsIndicatorView) ViewLookup.findChildViewById(root, R.id.dots_indicator);
                if (dotsIndicator != null) {
                    missingId = R.id.intro_content;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChildViewById(root, R.id.intro_content);
                    if (contentLayout != null) {
                        missingId = R.id.intro_pager;
                        ViewPager2 pager = (ViewPager2) ViewLookup.findChildViewById(root, R.id.intro_pager);
                        if (pager != null) {
                            missingId = R.id.btn_skip;
                            Button actionButton = (Button) ViewLookup.findChildViewById(root, R.id.btn_skip);
                            if (actionButton != null) {
                                ScrollView scrollRoot = (ScrollView) root;
                                // Positional slots: firstChild is the next button, secondChild the
                                // dots indicator and fourthChild the pager, matching the argument
                                // order here.
                                this.binding = new ScreenBinding(scrollRoot, nextButton, dotsIndicator, contentLayout, pager, actionButton, 1);
                                this.setContentView(scrollRoot);
                                ViewPager2 introPager = (ViewPager2) this.getBinding().fourthChild;
                                this.adapter = new PageAdapter(this, this);
                                // Unboxing the Boolean throws NullPointerException if the provider
                                // yields null.
                                boolean askOnlyPermissions = (Boolean) this.askOnlyPermissionsLazy.getValue();
                                if (!askOnlyPermissions) {
                                    // The index is incremented before the page is appended, so
                                    // lastPageIndex equals the new page's position.
                                    ++this.lastPageIndex;
                                    PageAdapter pageAdapter = this.adapter;
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    List fragments = fragmentManager.getFragments();
                                    Iterator iterator = fragments.iterator();
                                    Fragment fragment;
                                    // Reuse an attached fragment of this type or create a new one.
                                    do {
                                        if (!iterator.hasNext()) {
                                            // Reflective no-arg construction; a missing or
                                            // inaccessible constructor throws a checked exception,
                                            // which is caught in onCreate.
                                            Object created = WelcomeFragment.class.getDeclaredConstructor().newInstance();
                                            fragment = (Fragment) created;
                                            break;
                                        }
                                        fragment = (Fragment) iterator.next();
                                    } while (!(fragment instanceof WelcomeFragment));
                                    // Pages are appended before setAdapter runs, so the pager sees
                                    // the complete list when it attaches.
                                    pageAdapter.fragments.add(fragment);
                                }

                                // On API 30 and later, access is judged by all-files access;
                                // earlier versions check READ_EXTERNAL_STORAGE, where any result
                                // other than 0 (PERMISSION_GRANTED) counts as not granted.
                                if (Build.VERSION.SDK_INT >= 30 ? !AppConstants.hasAllFilesAccess(this)
                                        : ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                                    ++this.lastPageIndex;
                                    PageAdapter pageAdapter = this.adapter;
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    List fragments = fragmentManager.getFragments();
                                    Iterator iterator = fragments.iterator();
                                    Fragment fragment;
                                    // After the activity is recreated, the fragment manager
                                    // already holds restored fragments, so an attached instance is
                                    // picked up instead of a second copy being added.
                                    do {
                                        if (!iterator.hasNext()) {
                                            Object created = PermissionsFragment.class.getDeclaredConstructor().newInstance();
                                            fragment = (Fragment) created;
                                            break;
                                        }
                                        fragment = (Fragment) iterator.next();
                                    } while (!(fragment instanceof PermissionsFragment));
                                    pageAdapter.fragments.add(fragment);
                                }

                                introPager.setAdapter(this.adapter);
                                // -1 means neither page was added, which happens when the welcome
                                // page is skipped and storage access is granted, so the intro is
                                // left at once.
                                if (this.lastPageIndex < 0) {
                                    this.openMainActivity();
                                }

                                ((ViewPager2) this.getBinding().fourthChild).setUserInputEnabled(false);
                                ((ViewPager2) this.getBinding().fourthChild).registerOnPageChangeCallback(this.pageChangeListener);
                                ((DotsIndicatorView) this.getBinding().secondChild).setDotCount(this.lastPageIndex + 1);
                                ((DotsIndicatorView) this.getBinding().secondChild).setActiveDot(0);
                                ((MaterialButton) this.getBinding().firstChild).setOnClickListener(new NextListener(4, this));
                                // Registered with this activity as lifecycle owner and enabled
                                // from the start, so it handles back presses ahead of the default
                                // behaviour while the activity is started.
                                this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
                                return;
                            }
                        }
                    }
                }
            }

            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    private ScreenBinding getBinding() {
        return this.binding;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and checks nothing, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
