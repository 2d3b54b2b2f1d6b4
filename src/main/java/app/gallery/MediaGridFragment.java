/*
 * Shows media items in a grid, with a toggle group that picks a filter code and a button bar
 * holding delete, save and share buttons and a select-all checkbox. onCreateView inflates the
 * layout, checks that every required child view exists, builds the binding, and wires the adapter,
 * the observer on the view model's statuses LiveData, and the refresh, scroll, checkbox, button
 * and toggle listeners. The fragment is set as the adapter's MediaItemListener and acts on its
 * callbacks: onFileDetailReady filters each item by the current toggle choice and launches a load
 * task, onMediaDeleted reloads the view model with that filter, and onMediaRefresh leaves
 * selection mode and resets the bars. The inherited AtomicBoolean loading is handed to the adapter
 * and gates both selection clearing and the subtitle count. Many members read binding or
 * imageAdapter and throw UninitializedPropertyAccessException if onCreateView has not set them
 * yet.
 */
package app.gallery;

import callbacks.RefreshListener;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

import common.GridSpacingDecoration;
import data.MediaItem;
import data.MediaType;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cache.DownloadListViewModel;
import producers.FragmentProducer;
import app.ui.media.MediaAdapter;
import app.ui.media.MediaItemListener;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.branetia.whats.deleted.ui.activities.MainActivity;

import callbacks.CallbackHandler;

import controls.ButtonsBinding;

import util.MediaUtils;

import kotlin.jvm.internal.Reflection;

import java.util.concurrent.atomic.AtomicBoolean;

import media.ListObserver;

import databinding.MediaGridBinding;

import producers.OwnerProducer;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentViewModelLazyKt;
import lookup.ViewLookup;

public final class MediaGridFragment extends BaseMediaFragment implements MediaItemListener {
    /**
     * Set to 0 in the static initializer below and not read anywhere in this class.
     */
    public static final int ZERO_INDEX;
    /**
     * Set once the layout inflates in onCreateView, and never cleared afterwards, including in
     * onDestroyView; every later read null-checks it and throws the Kotlin uninitialized-property
     * exception when it is still unset.
     */
    public MediaGridBinding binding;
    /**
     * Created in onCreateView with the shared loading flag; onMediaRefresh and updateSubtitle read
     * its selection state and item lists.
     */
    public MediaAdapter imageAdapter;
    /**
     * The LazyToggleInit with tag 2 runs only when this Lazy is first read, which no code in this
     * class does.
     */
    public final Lazy progressDialogLazy = LazyKt.lazy(new LazyToggleInit(2, this));
    /**
     * Holds the view-model Lazy built in the constructor; getViewModel resolves it on first use,
     * so the view model is not created during construction.
     */
    public final Lazy viewModel;
    /**
     * Set to true in onDestroyView once the view hierarchy has been torn down; nothing in this
     * class reads it.
     */
    public boolean called;

    static {
        ZERO_INDEX = 0;
    }

    /**
     * Builds the view-model Lazy without touching the fragment's lifecycle, which is not ready
     * during construction.
     */
    public MediaGridFragment() {
        // Factory supplier for the view model; this LazyToggleInit has tag 0, not the tag 2 used
        // for progressDialogLazy.
        Function0 factoryProducer = new LazyToggleInit(0, this);
        FragmentProducer ownerProvider = new FragmentProducer(2, this);
        // Wraps the owner supplier in a Lazy so the store and extras producers below resolve the
        // same owner only once.
        Lazy ownerLazy = LazyKt.lazy(new OwnerProducer(ownerProvider, 2));
        // The store, the creation extras and the factory are all fetched only when getValue is
        // first called, which happens in getViewModel.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadListViewModel.class),
                new StoreProducer(ownerLazy, 1), new ExtrasProducer(ownerLazy, 1), factoryProducer);
    }

    /**
     * Inflates the layout without attaching it, because the fragment manager attaches the returned
     * root itself. Each required child is then looked up in a nested null check. missingId and
     * buttonsMissingId always hold the id being searched at that moment, so the
     * NullPointerException thrown on the way out names the first view that is absent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558467, viewGroup, false);
        int missingId = 2131361894;
        // This view holds the button bar; its four children are looked up inside it, not in the
        // whole layout.
        View view = ViewLookup.findChildViewById(inflate, 2131361894);
        if (view != null) {
            // Tracks lookups inside the button bar. Example: if the checkbox lookup fails, this
            // still holds 2131361932, and the throw after the nested block reports that name using
            // the bar's resources.
            int buttonsMissingId = 2131361913;
            MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131361913);
            if (materialButton != null) {
                buttonsMissingId = 2131361916;
                MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildViewById(view, 2131361916);
                if (materialButton2 != null) {
                    buttonsMissingId = 2131361919;
                    MaterialButton materialButton3 = (MaterialButton) ViewLookup.findChildViewById(view, 2131361919);
                    if (materialButton3 != null) {
                        buttonsMissingId = 2131361932;
                        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewLookup.findChildViewById(view, 2131361932);
                        if (materialCheckBox != null) {
                            ButtonsBinding buttonsBinding = new ButtonsBinding(materialButton, materialButton2, materialButton3, materialCheckBox, (ConstraintLayout) view);
                            // From here on, missingId tracks the top-level lookups again, so a
                            // failure reports through the throw below the innermost chain.
                            missingId = 2131361905;
                            Button button = (Button) ViewLookup.findChildViewById(inflate, 2131361905);
                            if (button != null) {
                                missingId = 2131361906;
                                Button button2 = (Button) ViewLookup.findChildViewById(inflate, 2131361906);
                                if (button2 != null) {
                                    missingId = 2131361910;
                                    Button button3 = (Button) ViewLookup.findChildViewById(inflate, 2131361910);
                                    if (button3 != null) {
                                        missingId = 2131362121;
                                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, 2131362121);
                                        if (imageView != null) {
                                            missingId = 2131362155;
                                            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(inflate, 2131362155);
                                            if (progressBar != null) {
                                                missingId = 2131362318;
                                                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(inflate, 2131362318);
                                                if (recyclerView != null) {
                                                    missingId = 2131362405;
                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewLookup.findChildViewById(inflate, 2131362405);
                                                    if (swipeRefreshLayout != null) {
                                                        missingId = 2131362446;
                                                        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewLookup.findChildViewById(inflate, 2131362446);
                                                        if (materialButtonToggleGroup != null) {
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                            this.binding = new MediaGridBinding(constraintLayout, buttonsBinding, button, button2, button3, imageView, progressBar, recyclerView, swipeRefreshLayout, materialButtonToggleGroup);
                                                            getContext();
                                                            // The layout manager and the spacing decoration
                                                            // below both take MediaUtils.getSpanCount(), so the
                                                            // spacing is computed for the same number of columns
                                                            // the grid lays out.
                                                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MediaUtils.getSpanCount()));
                                                            MediaGridBinding fragmentBinding = this.binding;
                                                            if (fragmentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            RecyclerView recyclerView2 = (RecyclerView) fragmentBinding.recyclerView;
                                                            recyclerView2.addItemDecoration(new GridSpacingDecoration(MediaUtils.getSpanCount()));
                                                            Context requireContext = requireContext();
                                                            // The fragment's inherited flag goes to the adapter
                                                            // as is, so both sides read and write one
                                                            // AtomicBoolean object.
                                                            AtomicBoolean selectionMode = loading;
                                                            recyclerView.setAdapter(this.imageAdapter = new MediaAdapter(requireContext, selectionMode));
                                                            // Shows the progress bar and hides the swipe layout
                                                            // until a later setLoading(false) call.
                                                            this.setLoading(true);
                                                            MutableLiveData statuses = getViewModel().statuses;
                                                            LifecycleOwner owner = getViewLifecycleOwner();
                                                            CallbackHandler callbackHandler = new CallbackHandler(4, this);
                                                            // Observing with the view lifecycle owner means
                                                            // LiveData drops this observer when the view is
                                                            // destroyed, so the observer is not left behind when
                                                            // the view is created again.
                                                            statuses.observe(owner, new ListObserver(2, callbackHandler));
                                                            MediaGridBinding fragmentBinding1 = this.binding;
                                                            if (fragmentBinding1 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((SwipeRefreshLayout) fragmentBinding1.swipeRefreshLayout).setOnRefreshListener(new RefreshListener(4, this));
                                                            MediaGridBinding fragmentBinding2 = this.binding;
                                                            if (fragmentBinding2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((RecyclerView) fragmentBinding2.recyclerView).addOnScrollListener(new ScrollStateListener(this, 1));
                                                            MediaAdapter mediaAdapter = this.imageAdapter;
                                                            if (mediaAdapter == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                                                                throw null;
                                                            }
                                                            // Hands the adapter its callback target, so the
                                                            // adapter can call this fragment's MediaItemListener
                                                            // methods.
                                                            mediaAdapter.listener = this;
                                                            MediaGridBinding fragmentBinding3 = this.binding;
                                                            if (fragmentBinding3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ButtonsBinding) fragmentBinding3.buttons).checkbox.setChecked(false);
                                                            MediaGridBinding fragmentBinding4 = this.binding;
                                                            if (fragmentBinding4 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ButtonsBinding) fragmentBinding4.buttons).checkbox.setOnCheckedChangeListener(new SelectAllListener(2, this));
                                                            MediaGridBinding fragmentBinding5 = this.binding;
                                                            if (fragmentBinding5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ButtonsBinding) fragmentBinding5.buttons).delete.setOnClickListener(new ActionClickListener(this, 0));
                                                            MediaGridBinding fragmentBinding6 = this.binding;
                                                            if (fragmentBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ButtonsBinding) fragmentBinding6.buttons).saved.setOnClickListener(new ActionClickListener(this, 1));
                                                            MediaGridBinding fragmentBinding7 = this.binding;
                                                            if (fragmentBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ButtonsBinding) fragmentBinding7.buttons).share.setOnClickListener(new ActionClickListener(this, 2));
                                                            MediaGridBinding fragmentBinding8 = this.binding;
                                                            if (fragmentBinding8 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            MaterialButtonToggleGroup toggleButton = (MaterialButtonToggleGroup) fragmentBinding8.toggleButton;
                                                            ToggleSelectionListener toggleSelectionListener = new ToggleSelectionListener(this, 1);
                                                            // A checked change on the toggle group goes to
                                                            // ToggleSelectionListener; getFilterType reads the
                                                            // group's checked id again each time it is called.
                                                            toggleButton.addOnButtonCheckedListener(toggleSelectionListener);
                                                            MediaGridBinding fragmentBinding9 = this.binding;
                                                            if (fragmentBinding9 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) fragmentBinding9.root;
                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                                            return constraintLayout2;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when the button bar was complete but a later top-level view
                            // was absent; missingId names that view.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                        }
                    }
                }
            }
            // Reached when the bar container exists but one of its children does not.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(buttonsMissingId)));
        }
        // Reached only when the button bar container itself is absent, since missingId still holds
        // its id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * The binding stays set after this runs, so callbacks that reach the fragment afterwards still
     * find binding non-null.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        called = true;
    }

    /**
     * Handles a refresh request. When the loading flag is set, selection mode is turned off and
     * the button bar slides out. Then, every time, the toggle group slides in and the scroll
     * listener is reset.
     */
    @Override
    public final void onMediaRefresh() {
        if (loading.get()) {
            MediaAdapter mediaAdapter = this.imageAdapter;
            if (mediaAdapter != null) {
                AtomicBoolean selectionModeEnabled = mediaAdapter.selectionModeEnabled;
                // Only leaves selection mode if it was on; notifyDataSetChanged redraws every cell
                // so no cell keeps a selected look.
                if (selectionModeEnabled.get()) {
                    selectionModeEnabled.set(false);
                    mediaAdapter.selectedItems.clear();
                    mediaAdapter.notifyDataSetChanged();
                }
                MediaGridBinding fragmentBinding = this.binding;
                if (fragmentBinding != null) {
                    ConstraintLayout constraintLayout = ((ButtonsBinding) fragmentBinding.buttons).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
                    // The bar slides out whenever the flag is set, even when selection mode was
                    // already off.
                    animateOut(constraintLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
        }
        MediaGridBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 != null) {
            MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) fragmentBinding2.toggleButton;
            Intrinsics.checkNotNullExpressionValue(materialButtonToggleGroup, "toggleButton");
            // Brings the filter toggle group back in view.
            animateIn(materialButtonToggleGroup);
            MediaGridBinding fragmentBinding3 = this.binding;
            if (fragmentBinding3 != null) {
                RecyclerView recyclerView = (RecyclerView) fragmentBinding3.recyclerView;
                // The earlier scroll listener (onCreateView's or a refresh's) is replaced, so the
                // slide state starts again with the group shown.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new ScrollStateListener(this, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Runs for each item whose details are ready. Items that fail the current filter are dropped
     * without any visible change.
     */
    @Override
    public final void onFileDetailReady(MediaItem mediaItem) {
        int filterType = getFilterType();
        // Filter 1 accepts every item; 2 accepts only IMAGE and 3 VIDEO and AUDIO. Example: with filter
        // 2 a VIDEO item returns here without hiding the placeholder or launching a load.
        if (filterType != 1) {
            MediaType type = mediaItem.type;
            if (!(type == MediaType.IMAGE && filterType == 2)) {
                if (!((type == MediaType.VIDEO || type == MediaType.AUDIO) && filterType == 3)) {
                    return;
                }
            }
        }
        MediaGridBinding fragmentBinding = this.binding;
        if (fragmentBinding != null) {
            ImageView imageView = (ImageView) fragmentBinding.imgPlaceHolder;
            Intrinsics.checkNotNullExpressionValue(imageView, "imgPlaceHolder");
            // 8 is View.GONE: once an item passes the filter, the empty-state placeholder is taken
            // out of the layout.
            imageView.setVisibility(8);
            // This scope belongs to the fragment's own lifecycle, not the view's, and its
            // coroutines are cancelled when the fragment is destroyed.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            // The task receives this fragment and the accepted item and is launched on
            // Dispatchers.getMain().
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadImagesTask(this, mediaItem, null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * After a delete, the list is reloaded with the filter code that is checked now, so the
     * refreshed statuses follow the visible filter.
     */
    @Override
    public final void onMediaDeleted() {
        getViewModel().loadStatuses(getFilterType());
    }

    /**
     * Reads the toggle group's current state at each call, so the result changes as soon as the
     * user picks another button. It needs binding, so it throws if called before onCreateView.
     */
    public final int getFilterType() {
        MediaGridBinding fragmentBinding = this.binding;
        if (fragmentBinding != null) {
            int checkedButtonId = ((MaterialButtonToggleGroup) fragmentBinding.toggleButton).getCheckedButtonId();
            // Maps the checked toggle button to a filter code: none checked (-1) or the button
            // also bound as button in onCreateView gives 1, the one bound as button3 gives 3, the
            // one bound as button2 gives 2, and any other id falls back to 1. Example: checking
            // button3 yields 3, which onFileDetailReady pairs with VIDEO.
            // It pairs 3 with AUDIO as well, as the loaders do.
            return (checkedButtonId == -1 || checkedButtonId == 2131361905) ? 1 : checkedButtonId == 2131361910 ? 3 : checkedButtonId == 2131361906 ? 2 : 1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The first call creates or retrieves the view model through the store and factory set up in
     * the constructor; later calls return the same instance.
     */
    public final DownloadListViewModel getViewModel() {
        return (DownloadListViewModel) this.viewModel.getValue();
    }

    /**
     * Slides the given group down out of view over 300 ms. The DecelerateInterpolator factor of
     * 0.5 gives a milder slow-down than the default of 1.0. AnimationEndListener with tag 2 runs
     * when the animation ends.
     */
    public final void animateOut(ViewGroup viewGroup) {
        YoYo.with(Techniques.SlideOutDown).withListener(new AnimationEndListener(viewGroup, 2)).duration(300).interpolate(new DecelerateInterpolator(0.5f)).playOn(viewGroup);
    }

    /**
     * Mirrors animateOut: slides the group up into view with the same timing and curve, but its
     * end listener has tag 3.
     */
    public final void animateIn(ViewGroup viewGroup) {
        YoYo.with(Techniques.SlideInUp).withListener(new AnimationEndListener(viewGroup, 3)).duration(300).interpolate(new DecelerateInterpolator(0.5f)).playOn(viewGroup);
    }

    /**
     * Switches between the list and the spinner, so exactly one of them is visible: true hides the
     * swipe layout (8, View.GONE) and shows the progress bar (0, View.VISIBLE), and false does the
     * reverse.
     */
    public final void setLoading(boolean z) {
        if (z) {
            MediaGridBinding fragmentBinding = this.binding;
            if (fragmentBinding != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragmentBinding.swipeRefreshLayout;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
                swipeRefreshLayout.setVisibility(8);
                MediaGridBinding fragmentBinding2 = this.binding;
                if (fragmentBinding2 != null) {
                    ProgressBar progressBar = (ProgressBar) fragmentBinding2.loading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "loading");
                    progressBar.setVisibility(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MediaGridBinding fragmentBinding3 = this.binding;
        if (fragmentBinding3 != null) {
            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) fragmentBinding3.swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "swipeRefreshLayout");
            swipeRefreshLayout2.setVisibility(0);
            MediaGridBinding fragmentBinding4 = this.binding;
            if (fragmentBinding4 != null) {
                ProgressBar progressBar2 = (ProgressBar) fragmentBinding4.loading;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "loading");
                progressBar2.setVisibility(8);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Puts a selection count in the action bar subtitle, formatted as selected/total. Example: 3
     * selected items out of 20 adapter items gives "3/20".
     */
    public final void updateSubtitle() {
        // Nothing happens when the flag is off or when the host activity is not MainActivity.
        if (loading.get()) {
            FragmentActivity activity = getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                MediaAdapter mediaAdapter = this.imageAdapter;
                if (mediaAdapter != null) {
                    int size = mediaAdapter.selectedItems.size();
                    MediaAdapter mediaAdapter2 = this.imageAdapter;
                    if (mediaAdapter2 != null) {
                        String str = size + "/" + mediaAdapter2.items.size();
                        Intrinsics.checkNotNullParameter(str, "string");
                        ActionBar actionBar = mainActivity.getActionBarHandle();
                        // With no action bar the count is simply not shown, and the method returns
                        // without error.
                        if (actionBar != null) {
                            actionBar.setSubtitle(str);
                            return;
                        }
                        return;
                    }
                    // Reached only if imageAdapter is still unset, meaning onCreateView has not
                    // run yet.
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
        }
    }
}
