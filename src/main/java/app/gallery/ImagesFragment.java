/*
 * Shows a grid of status media. onCreateView inflates the layout, checks that every required child
 * view exists, builds the binding and adapter, and starts observing the view model's statuses. The
 * view model is created lazily, and its loadStatuses call receives the filter chosen in the toggle
 * group. The adapter callbacks switch the loading view, slide the toggle group and the selection
 * bar in and out, and write the selection count into the action bar subtitle. An AtomicBoolean
 * from the base class is shared with the adapter and gates the selection steps. binding and
 * imageAdapter exist only after onCreateView, and any method that reads them earlier throws.
 */
package app.gallery;

import callbacks.RefreshListener;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.MainActivity;

import compat.MainActivityCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

import producers.FragmentProducer;
import app.cache.StatusListViewModel;
import app.ui.media.ImageAdapterCallback;
import app.ui.media.StatusAdapter;
import callbacks.CallbackHandler;
import media.ListObserver;
import producers.OwnerProducer;
import core.PreferencesStore;
import common.GridSpacingDecoration;
import data.MediaItem;
import util.MediaUtils;
import databinding.ButtonsBinding;
import databinding.ImagesBinding;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentViewModelLazyKt;
import lookup.ViewLookup;

public final class ImagesFragment extends BaseMediaFragment implements ImageAdapterCallback {
    public static final int DEFAULT_FILTER = 0;
    /**
     * Set once in onCreateView. Every read goes through a null check that throws
     * UninitializedPropertyAccessException, so no method that uses it may run before the view
     * exists.
     */
    public ImagesBinding binding;
    /**
     * Created in onCreateView with the context and the shared flag. Reads before then throw, the
     * same way as for binding.
     */
    public StatusAdapter imageAdapter;
    /**
     * Resolved on the first getProgressDialog call, after which the same instance is returned each
     * time.
     */
    public final Lazy progressDialogLazy;
    /**
     * Holds the StatusListViewModel lazily. No instance is obtained until the first getValue(),
     * which happens in onCreateView.
     */
    public final Lazy viewModel;
    public boolean destroyed;

    public ImagesFragment() {
        LazyPropertyInit progressDialogInit = new LazyPropertyInit(2, this);
        this.progressDialogLazy = LazyKt.lazy(progressDialogInit);
        Function0 factoryProducer = new LazyPropertyInit(0, this);
        FragmentProducer ownerProvider = new FragmentProducer(1, this);
        // The owner is resolved lazily and only once. The store producer and the extras producer
        // below share this one lazy value, so both resolve against the same owner.
        Lazy lazy = LazyKt.lazy(new OwnerProducer(ownerProvider, 1));
        // The factory comes from the first init object. Nothing is looked up or created here; the
        // view model is built only when viewModel is first read.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatusListViewModel.class), new StoreProducer(lazy, 0), new ExtrasProducer(lazy, 0), factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_images, viewGroup, false);
        // i, and i2 for the bar's children, always hold the id that was looked up last. If a
        // lookup returns null, the NullPointerException thrown below can then name the missing
        // view.
        int i = R.id.buttons;
        View findViewById = ViewLookup.findChildViewById(inflate, R.id.buttons);
        if (findViewById != null) {
            int i2 = R.id.button;
            MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(findViewById, R.id.button);
            if (materialButton != null) {
                i2 = R.id.button_1;
                MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildViewById(findViewById, R.id.button_1);
                if (materialButton2 != null) {
                    i2 = R.id.button_2;
                    MaterialButton materialButton3 = (MaterialButton) ViewLookup.findChildViewById(findViewById, R.id.button_2);
                    if (materialButton3 != null) {
                        i2 = R.id.check_box;
                        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewLookup.findChildViewById(findViewById, R.id.check_box);
                        if (materialCheckBox != null) {
                            // The four bar controls are wrapped in their own binding, which the
                            // screen binding exposes as buttons.
                            ButtonsBinding buttonsBinding = new ButtonsBinding(materialButton, materialButton2, materialButton3, materialCheckBox, (ConstraintLayout) findViewById);
                            i = R.id.day;
                            // The day, images and month buttons are only checked for presence.
                            // They are read later through the toggle group's checked id in
                            // getFilterType.
                            if (((Button) ViewLookup.findChildViewById(inflate, R.id.day)) != null) {
                                i = R.id.images;
                                if (((Button) ViewLookup.findChildViewById(inflate, R.id.images)) != null) {
                                    i = R.id.month;
                                    if (((Button) ViewLookup.findChildViewById(inflate, R.id.month)) != null) {
                                        i = R.id.fab;
                                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.findChildViewById(inflate, R.id.fab);
                                        if (floatingActionButton != null) {
                                            i = R.id.loading;
                                            ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, R.id.loading);
                                            if (imageView != null) {
                                                i = R.id.progress_bar;
                                                ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(inflate, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    i = R.id.recyclerView;
                                                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(inflate, R.id.recyclerView);
                                                    if (recyclerView != null) {
                                                        i = R.id.swipe_refresh;
                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewLookup.findChildViewById(inflate, R.id.swipe_refresh);
                                                        if (swipeRefreshLayout != null) {
                                                            i = R.id.toggle_group;
                                                            MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewLookup.findChildViewById(inflate, R.id.toggle_group);
                                                            if (materialButtonToggleGroup != null) {
                                                                this.binding = new ImagesBinding((ConstraintLayout) inflate, buttonsBinding, floatingActionButton, imageView, progressBar, recyclerView, swipeRefreshLayout, materialButtonToggleGroup);
                                                                // The column count comes from
                                                                // MediaUtils.getSpanCount().
                                                                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MediaUtils.getSpanCount()));
                                                                ImagesBinding imagesBinding = this.binding;
                                                                if (imagesBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Spacing uses the span count from MediaUtils
                                                                // once, when the view is created.
                                                                imagesBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(MediaUtils.getSpanCount()));
                                                                Context context = requireContext();
                                                                AtomicBoolean atomicBoolean = this.loading;
                                                                // The adapter receives the same AtomicBoolean
                                                                // instance as this fragment, so a change made by
                                                                // either side is seen by the other.
                                                                recyclerView.setAdapter(this.imageAdapter = new StatusAdapter(context, atomicBoolean));
                                                                // setLoading(true) hides the refresh layout that
                                                                // holds the grid and shows the loading image. The
                                                                // grid becomes visible only after setLoading(false)
                                                                // runs.
                                                                setLoading(true);
                                                                StatusListViewModel statusListViewModel = (StatusListViewModel) this.viewModel.getValue();
                                                                // The observation is tied to the view's lifecycle.
                                                                // It stops when the view is destroyed, and a
                                                                // recreated view registers a fresh observer.
                                                                statusListViewModel.statuses.observe(getViewLifecycleOwner(), new ListObserver(1, new CallbackHandler(3, this)));
                                                                ImagesBinding imagesBinding2 = this.binding;
                                                                if (imagesBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                imagesBinding2.swipeRefresh.setOnRefreshListener(new RefreshListener(3, this));
                                                                StatusAdapter mediaAdapter = this.imageAdapter;
                                                                if (mediaAdapter == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                                                                    throw null;
                                                                }
                                                                // Registers this fragment as the adapter's callback
                                                                // target, so the adapter's events reach the callback
                                                                // methods below.
                                                                mediaAdapter.listener = this;
                                                                ImagesBinding imagesBinding3 = this.binding;
                                                                if (imagesBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The box is unchecked before its listener is
                                                                // attached, so this reset does not fire the
                                                                // select-all listener.
                                                                imagesBinding3.buttons.checkBox.setChecked(false);
                                                                ImagesBinding imagesBinding4 = this.binding;
                                                                if (imagesBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                imagesBinding4.buttons.checkBox.setOnCheckedChangeListener(new SelectAllListener(1, this));
                                                                ImagesBinding imagesBinding5 = this.binding;
                                                                if (imagesBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                imagesBinding5.fab.setOnClickListener(new ImageClickListener(this, 0));
                                                                // Picks the floating button's drawable from the
                                                                // stored selected package before the first display.
                                                                updateIcon();
                                                                ImagesBinding imagesBinding6 = this.binding;
                                                                if (imagesBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                imagesBinding6.buttons.button1.setOnClickListener(new ImageClickListener(this, 1));
                                                                ImagesBinding imagesBinding7 = this.binding;
                                                                if (imagesBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                imagesBinding7.buttons.button2.setOnClickListener(new ImageClickListener(this, 2));
                                                                ImagesBinding imagesBinding8 = this.binding;
                                                                if (imagesBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                imagesBinding8.buttons.button.setOnClickListener(new ImageClickListener(this, 3));
                                                                ImagesBinding imagesBinding9 = this.binding;
                                                                if (imagesBinding9 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                imagesBinding9.toggleGroup.addOnButtonCheckedListener(new ToggleSelectionListener(this, 0));
                                                                ImagesBinding imagesBinding10 = this.binding;
                                                                if (imagesBinding10 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ConstraintLayout constraintLayout = imagesBinding10.root;
                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                return constraintLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a direct child of the root is missing. i holds that
                            // child's id; for example, it is R.id.fab when the floating button
                            // lookup returned null.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                        }
                    }
                }
            }
            // Reached when one of the bar's own children is missing. The name is resolved from i2
            // through the bar view's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(i2)));
        }
        // Reached when the buttons bar itself is missing, while i still holds R.id.buttons.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Marks the fragment as destroyed once the platform's own teardown has run.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public final void onMediaTitleChanged(String str) {
        // Re-reads the stored package for the floating button icon, then hides the grid behind the
        // loading view.
        updateIcon();
        setLoading(true);
        // setLoading changes only view visibility, not this flag. When the flag is set, the host
        // is asked to handle back on its current page; a host that is not MainActivity is skipped.
        if (this.loading.get()) {
            FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                mainActivity.handleCurrentPageBack();
            }
        }
        ImagesBinding imagesBinding = this.binding;
        if (imagesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButtonToggleGroup materialButtonToggleGroup = imagesBinding.toggleGroup;
        Intrinsics.checkNotNullExpressionValue(materialButtonToggleGroup, "toggleButton");
        showView(materialButtonToggleGroup);
        StatusListViewModel statusListViewModel = (StatusListViewModel) this.viewModel.getValue();
        // Reloads the statuses with the filter taken from the toggle group; for example, 3 when
        // the month button is checked.
        statusListViewModel.loadStatuses(getFilterType());
    }

    @Override
    public final void onMediaRefresh() {
        // With the shared flag set, the adapter leaves selection mode and the selection bar slides
        // out of view.
        if (this.loading.get()) {
            StatusAdapter mediaAdapter = this.imageAdapter;
            if (mediaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
            AtomicBoolean atomicBoolean = mediaAdapter.selectionModeEnabled;
            // Only an adapter that is still in selection mode is reset. Its mode flag is cleared,
            // its selected items are emptied and its selection is redrawn, so an already cleared
            // selection is not redrawn again.
            if (atomicBoolean.get()) {
                atomicBoolean.set(false);
                mediaAdapter.selectedItems.clear();
                mediaAdapter.refreshSelection();
            }
            ImagesBinding imagesBinding = this.binding;
            if (imagesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = imagesBinding.buttons.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
            hideView(constraintLayout);
        }
        ImagesBinding imagesBinding2 = this.binding;
        if (imagesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButtonToggleGroup materialButtonToggleGroup = imagesBinding2.toggleGroup;
        Intrinsics.checkNotNullExpressionValue(materialButtonToggleGroup, "toggleButton");
        // The toggle group slides back in. showView does nothing if the group is already visible.
        showView(materialButtonToggleGroup);
        ImagesBinding imagesBinding3 = this.binding;
        if (imagesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener of an earlier refresh is replaced, so one slide state follows the grid.
        imagesBinding3.recyclerView.clearOnScrollListeners();
        imagesBinding3.recyclerView.addOnScrollListener(new ScrollStateListener(this, 0));
    }

    @Override
    public final void onFileDetailReady(MediaItem mediaItem) {
        ImagesBinding imagesBinding = this.binding;
        if (imagesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LayoutManager layoutManager = imagesBinding.recyclerView.getLayoutManager();
        // The layout manager's state is captured here and then restored on the same manager, so
        // the scroll position saved at this moment is reapplied. With no layout manager, the state
        // is null and nothing is restored.
        Parcelable state = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        ImagesBinding imagesBinding2 = this.binding;
        if (imagesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LayoutManager layoutManager2 = imagesBinding2.recyclerView.getLayoutManager();
        if (layoutManager2 != null) {
            layoutManager2.onRestoreInstanceState(state);
        }
        // Afterwards the selected/total subtitle is refreshed.
        updateSubtitle();
    }

    // Maps the checked toggle button to a filter type: 1 by default, 2 or 3 for the other buttons
    public final int getFilterType() {
        ImagesBinding imagesBinding = this.binding;
        if (imagesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getCheckedButtonId returns -1 (View.NO_ID) when no button is checked, and that maps to 1
        // like the day button. Any id not matched below also falls back to 1; images gives 2.
        int checkedButtonId = imagesBinding.toggleGroup.getCheckedButtonId();
        if (checkedButtonId == -1 || checkedButtonId == R.id.day) {
            return 1;
        }
        if (checkedButtonId == R.id.month) {
            return 3;
        }
        return checkedButtonId == R.id.images ? 2 : 1;
    }

    /**
     * The progress dialog shown while the selection is saved, built on first use.
     */
    public final ProgressDialog getProgressDialog() {
        return (ProgressDialog) this.progressDialogLazy.getValue();
    }

    public final void hideView(ViewGroup viewGroup) {
        viewGroup.clearAnimation();
        // Any running view animation is cleared and the state list animator is removed before the
        // slide-out is played.
        viewGroup.setStateListAnimator(null);
        // A 300 ms slide-out with a decelerate factor of 0.5. The view's end state is left to
        // AnimationEndListener in mode 0.
        YoYo.with(Techniques.SlideOutDown).withListener(new AnimationEndListener(viewGroup, 0)).duration(300L).interpolate(new DecelerateInterpolator(0.5f)).playOn(viewGroup);
    }

    public final void showView(ViewGroup viewGroup) {
        viewGroup.clearAnimation();
        // Visibility 0 is View.VISIBLE, so a view that is already shown returns without animating.
        // A hidden view gets a 300 ms slide-in whose end is handled by AnimationEndListener in
        // mode 1.
        if (viewGroup.getVisibility() == 0) {
            return;
        }
        YoYo.with(Techniques.SlideInUp).withListener(new AnimationEndListener(viewGroup, 1)).duration(300L).interpolate(new DecelerateInterpolator(0.5f)).playOn(viewGroup);
    }

    /**
     * Visibility 8 is View.GONE and 0 is View.VISIBLE. true swaps the refresh layout out for the
     * loading image, and false swaps them back. Only visibility changes; the shared flag is not
     * touched.
     */
    public final void setLoading(boolean z) {
        if (z) {
            ImagesBinding imagesBinding = this.binding;
            if (imagesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwipeRefreshLayout swipeRefreshLayout = imagesBinding.swipeRefresh;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            swipeRefreshLayout.setVisibility(8);
            ImagesBinding imagesBinding2 = this.binding;
            if (imagesBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View loadingView = imagesBinding2.loading;
            Intrinsics.checkNotNullExpressionValue(loadingView, "loading");
            loadingView.setVisibility(0);
        } else {
            ImagesBinding imagesBinding3 = this.binding;
            if (imagesBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwipeRefreshLayout swipeRefreshLayout2 = imagesBinding3.swipeRefresh;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "swipeRefreshLayout");
            swipeRefreshLayout2.setVisibility(0);
            ImagesBinding imagesBinding4 = this.binding;
            if (imagesBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View loadingView2 = imagesBinding4.loading;
            Intrinsics.checkNotNullExpressionValue(loadingView2, "loading");
            loadingView2.setVisibility(8);
        }
    }

    public final void updateIcon() {
        String selectedPackage = PreferencesStore.getInstance().getSelectedPackage();
        // selectedPackage is dereferenced directly, so the store must return a non-null value.
        // Matching the one literal package picks the first drawable, and every other value picks
        // the second.
        if (selectedPackage.equals("com.whatsapp")) {
            ImagesBinding imagesBinding = this.binding;
            if (imagesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            imagesBinding.fab.setImageResource(R.drawable.baseline_whatsapp_24);
            return;
        }
        ImagesBinding imagesBinding2 = this.binding;
        if (imagesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imagesBinding2.fab.setImageResource(R.drawable.baseline_whatsapp_business_24);
    }

    public final void updateSubtitle() {
        // Runs only while the shared flag is set and the host is MainActivity. Otherwise the
        // subtitle is left as it is.
        if (this.loading.get()) {
            FragmentActivity hostActivity = getActivity();
            MainActivityCallback mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity != null) {
                StatusAdapter mediaAdapter = this.imageAdapter;
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                int size = mediaAdapter.selectedItems.size();
                StatusAdapter statusAdapter = this.imageAdapter;
                if (statusAdapter != null) {
                    // The subtitle is the selected count over the total item count; for example, 3
                    // selected of 20 gives "3/20". With no action bar, nothing is shown.
                    String str = size + "/" + statusAdapter.items.size();
                    Intrinsics.checkNotNullParameter(str, "string");
                    ActionBar actionBar = mainActivity.getActionBarHandle();
                    if (actionBar != null) {
                        actionBar.setSubtitle(str);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
        }
    }
}
