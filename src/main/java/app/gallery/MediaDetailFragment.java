/*
 * Shows one MediaItem full-screen, received in the fragment arguments under "file_detail". Images
 * load through Glide into a PhotoView. Video and audio play in a PlayerView driven by an ExoPlayer
 * created in onCreateView. The player is paused in onPause and released in onDestroy. Any other
 * media type gets the bare layout with neither view's visibility touched and no player. Once the
 * view exists, a DetailMenuProvider bound to this fragment is added to the activity.
 */
package app.gallery;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import databinding.MediaDetailBinding;
import data.MediaItem;
import data.MediaType;

import com.branetia.whats.deleted.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Log;
import lookup.ViewLookup;
import app.menu.DetailMenuProvider;

public final class MediaDetailFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreateView only after both child views have been found.
     */
    public MediaDetailBinding binding;
    /**
     * Set in onCreateView from the arguments; every later read still checks it for null before use.
     */
    public MediaItem fileDetail;
    /**
     * Stays null for images and other non-playable types, which is why onPause and onDestroy check
     * it first.
     */
    public ExoPlayer player;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        View view = inflater.inflate(R.layout.media_detail, container, false);
        // Tracks which lookup is in progress so the error at the end names the absent view; for
        // example, if imageView is found but playerView is not, it holds the playerView id when
        // the throw is reached.
        int missingId = R.id.imageView;
        PhotoView photoView = (PhotoView) ViewLookup.findChildViewById(view, R.id.imageView);
        if (photoView != null) {
            missingId = R.id.playerView;
            PlayerView playerView = (PlayerView) ViewLookup.findChildViewById(view, R.id.playerView);
            if (playerView != null) {
                // The layout's root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.binding = new MediaDetailBinding(constraintLayout, photoView, playerView, constraintLayout, 14);
                Bundle bundle = getArguments();
                // Missing arguments or a missing "file_detail" entry give null here, and the next
                // line then throws a NullPointerException instead of showing an empty page.
                MediaItem media = bundle != null ? (MediaItem) bundle.getParcelable("file_detail") : null;
                Intrinsics.checkNotNull(media);
                this.fileDetail = media;
                if (media.type == MediaType.IMAGE) {
                    MediaDetailBinding mediaDetailBinding = this.binding;
                    if (mediaDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerView playerView2 = (PlayerView) mediaDetailBinding.playerView;
                    Intrinsics.checkNotNullExpressionValue(playerView2, "playerView");
                    // 8 is View.GONE and 0 is View.VISIBLE: for an image the player is taken out
                    // of the layout and the photo view shown.
                    playerView2.setVisibility(8);
                    MediaDetailBinding mediaDetailBinding2 = this.binding;
                    if (mediaDetailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PhotoView photoView2 = (PhotoView) mediaDetailBinding2.imageView;
                    Intrinsics.checkNotNullExpressionValue(photoView2, "imageView");
                    photoView2.setVisibility(0);
                    MediaItem media2 = this.fileDetail;
                    if (media2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileDetail");
                        throw null;
                    }
                    String uriText = media2.uri.toString();
                    Log.d("askjkajs", uriText);
                    RequestManager requestManager;
                    // Glide.with(this) ties the request to this fragment's lifecycle, so the load
                    // is paused and cleared along with the fragment.
                    requestManager = Glide.with(this);
                    MediaItem media3 = this.fileDetail;
                    if (media3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileDetail");
                        throw null;
                    }
                    RequestBuilder requestBuilderM = requestManager.load(media3.uri);
                    MediaDetailBinding mediaDetailBinding3 = this.binding;
                    if (mediaDetailBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestBuilderM.into((PhotoView) mediaDetailBinding3.imageView);
                } else {
                    // Types other than IMAGE, VIDEO and AUDIO return here with the layout's own
                    // visibilities and no player.
                    if (media.type != MediaType.VIDEO && media.type != MediaType.AUDIO) {
                        MediaDetailBinding mediaDetailBinding4 = this.binding;
                        if (mediaDetailBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) mediaDetailBinding4.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "root");
                        return constraintLayout2;
                    }
                    MediaDetailBinding mediaDetailBinding5 = this.binding;
                    if (mediaDetailBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PlayerView playerView3 = (PlayerView) mediaDetailBinding5.playerView;
                    Intrinsics.checkNotNullExpressionValue(playerView3, "playerView");
                    // Here the roles swap: the player is shown and the photo view removed (0 is
                    // VISIBLE, 8 is GONE).
                    playerView3.setVisibility(0);
                    MediaDetailBinding mediaDetailBinding6 = this.binding;
                    if (mediaDetailBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PhotoView photoView3 = (PhotoView) mediaDetailBinding6.imageView;
                    Intrinsics.checkNotNullExpressionValue(photoView3, "imageView");
                    photoView3.setVisibility(8);
                    // The next call passes 0, which is PlayerView.SHOW_BUFFERING_NEVER, so no
                    // spinner is drawn while the media loads.
                    MediaDetailBinding mediaDetailBinding7 = this.binding;
                    if (mediaDetailBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) mediaDetailBinding7.playerView).setShowBuffering(0);
                    // requireContext throws if the fragment is not attached, so the player can
                    // only be built while it is.
                    this.player = new ExoPlayer.Builder(requireContext()).build();
                    // The view gets the player before any media is set, so its controls and
                    // surface are ready when preparing starts.
                    MediaDetailBinding mediaDetailBinding8 = this.binding;
                    if (mediaDetailBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) mediaDetailBinding8.playerView).setPlayer(this.player);
                    ExoPlayer playerImpl = this.player;
                    if (playerImpl != null) {
                        MediaItem media4 = this.fileDetail;
                        if (media4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fileDetail");
                            throw null;
                        }
                        // Build a single media item for the file's uri and set it as the whole playlist
                        Uri uri = media4.uri;
                        playerImpl.setMediaItem(androidx.media3.common.MediaItem.fromUri(uri));
                    }
                    ExoPlayer playerImpl5 = this.player;
                    if (playerImpl5 != null) {
                        // prepare only starts loading; playWhenReady is false by default, so
                        // playback waits for the user to press play.
                        playerImpl5.prepare();
                    }
                }
                MediaDetailBinding mediaDetailBinding9 = this.binding;
                if (mediaDetailBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout22 = (ConstraintLayout) mediaDetailBinding9.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout22, "root");
                return constraintLayout22;
            }
        }
        // Reached when either lookup returned null; the message carries the full resource name of
        // the id stored in missingId.
        String resourceName2 = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer playerImpl = this.player;
        if (playerImpl != null) {
            // After release the player object must not be used again; the field is not cleared,
            // and only the lifecycle end reaches here.
            playerImpl.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer playerImpl = this.player;
        if (playerImpl != null) {
            // Pausing when the page loses focus stops the sound and keeps the position for when
            // the user returns.
            playerImpl.pause();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The provider is bound to the view lifecycle, so it is removed when the view is destroyed
        // and a recreated view adds a new one.
        Intrinsics.checkNotNullParameter(view, "view");
        // Added while this page is resumed, i.e. the current one: the menu acts on its item only.
        requireActivity().addMenuProvider(new DetailMenuProvider(1, this), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
