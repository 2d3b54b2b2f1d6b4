/*
 * Shows a paged view of one media source type, with a toolbar, a banner ad and save, share and
 * repost buttons. onCreate builds a ScreenBinding by looking up each required view. It then reads
 * the source type and positions from the intent extras, gets a SourceViewModel for that type and
 * observes its statuses list, making the progress bar visible before observing starts. Next it
 * loads an adaptive banner sized by getAdSize, logs an opened event keyed by the type, and
 * attaches the menu provider, the statuses callback and the button listeners, each of which is
 * given this activity. Back and up navigation both end in onBackPressed, which records this screen
 * in MainActivity.pendingAction.
 */
package com.branetia.whats.deleted.ui.activities;

import com.branetia.whats.deleted.R;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

import ads.AnalyticsEvents;

import android.content.Context;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import bindings.ScreenBinding;

import androidx.core.view.WindowCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import data.SourceType;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import layouts.ButtonBarBinding;

import lookup.ViewLookup;

import producers.ValueProvider;

import producers.DeferredProvider;
import providers.SliderListCallback;

import screens.BaseActivity;
import screens.ButtonListener;
import media.ListObserver;
import screens.PageAdapter;
import home.PendingAction;
import screens.MediaPagerAdapter;
import screens.SliderMenuProvider;

import app.cache.SourceViewModel;

public final class MediaSliderActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public Menu menu;
    public PageAdapter coverAdapter;
    public MediaPagerAdapter mediaPagerAdapter;
    /**
     * Start index read from the "position" extra in onCreate; it stays 0 when that extra is
     * absent, because Bundle.getInt defaults to 0.
     */
    public int startPosition = 0;
    /**
     * The constructor sets this to 1, and onCreate overwrites it from "current_selection", which
     * yields 0 rather than 1 when that extra is missing.
     */
    public int currentSelection;
    /**
     * Built by a DeferredProvider on the first getValue() call; getProgressDialog exposes it with
     * a ProgressDialog type argument.
     */
    public final Lazy progressDialogLazy;
    /**
     * Assigned once in onCreate; getAdSize and the rest of the setup read it through getBinding,
     * so neither may run before the binding exists.
     */
    public ScreenBinding binding;
    public ViewPager2 viewPager;

    public MediaSliderActivity() {
        super(1);
        this.currentSelection = 1;
        DeferredProvider initializer = new DeferredProvider(5, this);
        this.progressDialogLazy = LazyKt.lazy(initializer);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and records this screen in
        // MainActivity.pendingAction; up navigation in onSupportNavigateUp() also comes through here.
        MainActivity.pendingAction = PendingAction.MediaSliderActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window lays out edge to edge behind the system bars
        // from the first frame.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(R.layout.activity_media_slider, null, false);
        // missingId always holds the ID of the view currently being looked up, so whichever lookup
        // fails, the exception at the end names that view.
        int missingId = R.id.adViewContainer;
        FrameLayout adContainer = (FrameLayout) ViewLookup.findChildViewById(root, R.id.adViewContainer);
        if (adContainer != null) {
            missingId = R.id.buttons;
            View buttonBarView = ViewLookup.findChildViewById(root, R.id.buttons);
            if (buttonBarView != null) {
                // The button lookups search inside the button bar rather than the root, and they
                // track their own failing ID so the message is built from the bar's resources.
                int missingButtonId = R.id.btn_repost;
                Button repostButton = (Button) ViewLookup.findChildViewById(buttonBarView, R.id.btn_repost);
                if (repostButton != null) {
                    missingButtonId = R.id.btn_save;
                    Button saveButton = (Button) ViewLookup.findChildViewById(buttonBarView, R.id.btn_save);
                    if (saveButton != null) {
                        missingButtonId = R.id.btn_share;
                        Button shareButton = (Button) ViewLookup.findChildViewById(buttonBarView, R.id.btn_share);
                        if (shareButton != null) {
                            ButtonBarBinding buttonBar = new ButtonBarBinding((ConstraintLayout) buttonBarView, repostButton, saveButton, shareButton, 15);
                            missingId = R.id.progress_bar;
                            ProgressBar loading = (ProgressBar) ViewLookup.findChildViewById(root, R.id.progress_bar);
                            if (loading != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    missingId = R.id.viewpager2;
                                    ViewPager2 pager = (ViewPager2) ViewLookup.findChildViewById(root, R.id.viewpager2);
                                    if (pager != null) {
                                        RelativeLayout rootLayout = (RelativeLayout) root;
                                        // ScreenBinding slots are positional: firstChild is the ad
                                        // container, secondChild the button bar, thirdChild the
                                        // progress bar and fourthChild the toolbar, and the later
                                        // casts in this class rely on that order.
                                        this.binding = new ScreenBinding(rootLayout, adContainer, buttonBar, loading, toolbar, pager, 2);
                                        this.setContentView(rootLayout);
                                        this.setSupportActionBar((MaterialToolbar) this.getBinding().fourthChild);
                                        ActionBar actionBar = this.getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                        }

                                        // This activity-level lookup only works because
                                        // setContentView has already attached the layout; it
                                        // returns the pager with that ID from the inflated screen.
                                        View pagerView = findViewById(R.id.viewpager2);
                                        this.viewPager = (ViewPager2) pagerView;
                                        actionBar = this.getSupportActionBar();
                                        if (actionBar != null) {
                                            // The empty title leaves the toolbar with no text
                                            // beside the up arrow enabled above.
                                            actionBar.setTitle("");
                                        }

                                        Bundle extras = this.getIntent().getExtras();
                                        // Without extras there is no source type to load, so the
                                        // activity finishes and the rest of the setup is skipped.
                                        if (extras == null) {
                                            this.finish();
                                        } else {
                                            Parcelable parcelable = extras.getParcelable("type");
                                            // A missing "type" extra throws NullPointerException
                                            // here, before the cast or the view model factory can
                                            // use it.
                                            Objects.requireNonNull(parcelable);
                                            SourceType type = (SourceType) parcelable;
                                            this.startPosition = extras.getInt("position");
                                            this.currentSelection = extras.getInt("current_selection");
                                            ValueProvider factoryProducer = new ValueProvider(this, 2, type);
                                            KClass viewModelClass = Reflection.getOrCreateKotlinClass(SourceViewModel.class);
                                            DeferredProvider storeProducer = new DeferredProvider(4, this);
                                            ValueProvider extrasProducer = new ValueProvider(null, 1, this);
                                            View loadingView = (ProgressBar) this.getBinding().thirdChild;
                                            // 0 is View.VISIBLE; the progress bar is shown before
                                            // the view model is fetched and observed.
                                            loadingView.setVisibility(0);
                                            // The three producers run in the order store, factory,
                                            // extras. ViewModelProvider returns the instance
                                            // already held in that store for SourceViewModel, and
                                            // uses the factory, whose producer was given the
                                            // source type, only when no instance exists.
                                            ViewModelStore store = (ViewModelStore) storeProducer.invoke();
                                            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) factoryProducer.invoke();
                                            CreationExtras creationExtras = (CreationExtras) extrasProducer.invoke();
                                            SourceViewModel viewModel = (SourceViewModel) new ViewModelProvider(store, factory, creationExtras).get(viewModelClass);
                                            SliderListCallback onStatuses = new SliderListCallback(2, this);
                                            // The observer is bound to this activity's lifecycle,
                                            // and each emitted list passes through ListObserver to
                                            // SliderListCallback.
                                            viewModel.statuses.observe(this, new ListObserver(0, onStatuses));
                                            AdView mAdView = new AdView(this);
                                            // getAdSize falls back to the display width while the
                                            // ad container has not been laid out, which is the
                                            // case during onCreate.
                                            mAdView.setAdSize(this.getAdSize());
                                            String adUnitId = this.getString(R.string.banner_ad_unit_id);
                                            mAdView.setAdUnitId(adUnitId);
                                            AdRequest adRequest = new AdRequest.Builder().build();
                                            mAdView.loadAd(adRequest);
                                            ((FrameLayout) this.getBinding().firstChild).addView(mAdView);
                                            ((FrameLayout) this.getBinding().firstChild).getLayoutParams().height = this.getAdSize().getHeightInPixels(this);
                                            Lazy params = AnalyticsEvents.defaultParams;
                                            Context applicationContext = this.getApplicationContext();
                                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
                                            // The event name includes the source type's key, so
                                            // each type is counted as a separate event. The
                                            // parameters come from the shared AnalyticsEvents
                                            // Lazy, which is created on first access.
                                            String eventName = "media_slider_activity_opened_" + type.key;
                                            Bundle eventParams = (Bundle) params.getValue();
                                            firebaseAnalytics.logEvent(eventName, eventParams);
                                            // Register the menu provider and refresh the menu.
                                            SliderMenuProvider menuProvider = new SliderMenuProvider(this, type);
                                            this.addMenuProvider(menuProvider);
                                            ((Button) ((ButtonBarBinding) this.getBinding().secondChild).saveButton).setOnClickListener(new ButtonListener(this, 0));
                                            ((Button) ((ButtonBarBinding) this.getBinding().secondChild).shareButton).setOnClickListener(new ButtonListener(this, 1));
                                            ((Button) ((ButtonBarBinding) this.getBinding().secondChild).repostButton).setOnClickListener(new ButtonListener(this, 2));
                                        }

                                        // Normal exit; control passes the nested checks only when
                                        // a view lookup failed, and then one of the throws below
                                        // runs.
                                        return;
                                    }
                                }
                            }

                            // Reached when the progress bar, toolbar or pager is missing;
                            // missingId says which one.
                            String rootMessage = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                            throw new NullPointerException(rootMessage);
                        }
                    }
                }

                // Reached when one of the three buttons is missing inside the button bar.
                String buttonMessage = "Missing required view with ID: ".concat(buttonBarView.getResources().getResourceName(missingButtonId));
                throw new NullPointerException(buttonMessage);
            }
        }

        // Reached when the ad container or the button bar itself is missing from the root.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @SuppressWarnings("unchecked")
    public final Lazy<ProgressDialog> getProgressDialog() {
        // The double cast through Lazy<?> bypasses generic checking, so the value's type is only
        // checked when a caller assigns getValue() to a ProgressDialog.
        return (Lazy<ProgressDialog>) (Lazy<?>) this.progressDialogLazy;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Delegating to onBackPressed gives up navigation the same handling as back, and returning
        // true tells AppCompat that the event was consumed.
        this.onBackPressed();
        return true;
    }

    /**
     * Computes an anchored adaptive banner for the current orientation from the ad container's
     * width, converted to density-independent pixels.
     */
    public final AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = ((FrameLayout) this.getBinding().firstChild).getWidth();
        // A width of 0 means the container has not been measured yet, so the full display width in
        // pixels is used instead.
        if (adWidthPixels == 0.0F) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }

        // Pixels are divided by density and truncated: for example, 1080 px at density 2.75 gives
        // 392.7, which the cast turns into 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        return adSize;
    }

    /**
     * Returns the binding built in onCreate; it is null before then.
     */
    private ScreenBinding getBinding() {
        return this.binding;
    }
}
