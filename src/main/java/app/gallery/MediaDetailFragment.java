package app.gallery;

import D0.F_2;
import D0.I_2;
import D0.c0_2;
import D0.k0_2;

import N0.f0_2;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.x_2;
import androidx.media3.common.IllegalSeekPositionException;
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
import model.MediaItem;
import model.MediaType;

import o0.A_2;
import app.menu.L_2;
import app.menu.S_2;
import app.menu.i0;

import w0.B_2;
import w0.C_2;
import w0.D_2;
import w0.G_2;
import w0.H_2;
import w0.J_2;
import w0.v_2;
import w0.y_2;
import w0.z_2;

/**
 * Shows one MediaItem passed in the arguments under "file_detail". Images load into the PhotoView
 * through Glide, video and audio play in a player built here, and any other type gets the bare
 * layout.
 */
public final class MediaDetailFragment extends A_2 {
    public static final int DEFAULT_POSITION = 0;
    public MediaDetailBinding binding;
    /**
     * Set in D from the arguments; every later read still checks it for null before use.
     */
    public MediaItem fileDetail;
    public F_2 player;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        B3.h_2.j("inflater", inflater);
        View view = inflater.inflate(R.layout.media_detail, container, false);
        // Updated before each lookup so that the exception at the end names the view that failed.
        int missingId = R.id.imageView;
        PhotoView photoView = (PhotoView) o1.l_2.n(view, R.id.imageView);
        if (photoView != null) {
            missingId = R.id.playerView;
            PlayerView playerView = (PlayerView) o1.l_2.n(view, R.id.playerView);
            if (playerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.binding = new MediaDetailBinding(constraintLayout, photoView, playerView, constraintLayout, 14);
                Bundle bundle = K_3;
                // Without arguments media is null here, so callers must always supply
                // "file_detail".
                MediaItem media = bundle != null ? (MediaItem) bundle.getParcelable("file_detail") : null;
                B3.h_2.g(media);
                this.fileDetail = media;
                // Only one of the two views is shown: 8 is View.GONE and 0 is View.VISIBLE.
                if (media.type == MediaType.IMAGE) {
                    MediaDetailBinding mediaDetailBinding = this.binding;
                    if (mediaDetailBinding == null) {
                        B3.h_2.F("binding");
                        throw null;
                    }
                    PlayerView playerView2 = (PlayerView) mediaDetailBinding.playerView;
                    B3.h_2.i("playerView", playerView2);
                    playerView2.setVisibility(8);
                    MediaDetailBinding mediaDetailBinding2 = this.binding;
                    if (mediaDetailBinding2 == null) {
                        B3.h_2.F("binding");
                        throw null;
                    }
                    PhotoView photoView2 = (PhotoView) mediaDetailBinding2.imageView;
                    B3.h_2.i("imageView", photoView2);
                    photoView2.setVisibility(0);
                    MediaItem media2 = this.fileDetail;
                    if (media2 == null) {
                        B3.h_2.F("fileDetail");
                        throw null;
                    }
                    String uriText = media2.uri.toString();
                    z0.n_2.c("askjkajs", uriText);
                    Context context = l();
                    o1.l_2.d("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).", context);
                    M2.o_2 requestManagerComponents = Glide.get(context).requestManagerRetriever;
                    requestManagerComponents.getClass();
                    o1.l_2.d("You cannot start a load on a fragment before it is attached or after it is destroyed", l());
                    char[] hexChars = S2.n_2.a;
                    RequestManager requestManager;
                    // Off the main thread the load is tied to the application context
                    if ((Looper.myLooper() == Looper.getMainLooper()) ^ true) {
                        requestManager = requestManagerComponents.b(l().getApplicationContext());
                    } else {
                        // On the main thread the request manager is built from this fragment's
                        // context, lifecycle and visibility, so the load follows the fragment
                        // rather than the whole application.
                        if (j() != null) {
                            requestManagerComponents.G.a(j());
                        }
                        S_2 fragmentManager = k();
                        Context context1 = l();
                        Glide glide = Glide.get(context1.getApplicationContext());
                        x_2 lifecycle = this.u0_3;
                        boolean visible = y();
                        requestManager = requestManagerComponents.H.a(context1, glide, lifecycle, fragmentManager, visible);
                    }
                    MediaItem media3 = this.fileDetail;
                    if (media3 == null) {
                        B3.h_2.F("fileDetail");
                        throw null;
                    }
                    RequestBuilder requestBuilderM = requestManager.load(media3.uri);
                    MediaDetailBinding mediaDetailBinding3 = this.binding;
                    if (mediaDetailBinding3 == null) {
                        B3.h_2.F("binding");
                        throw null;
                    }
                    requestBuilderM.into((PhotoView) mediaDetailBinding3.imageView);
                } else {
                    // Types other than image, video and audio return here with both views at their
                    // layout visibility and no player, so player stays null.
                    if (media.type != MediaType.VIDEO && media.type != MediaType.AUDIO) {
                        MediaDetailBinding mediaDetailBinding4 = this.binding;
                        if (mediaDetailBinding4 == null) {
                            B3.h_2.F("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) mediaDetailBinding4.root;
                        B3.h_2.i("root", constraintLayout2);
                        return constraintLayout2;
                    }
                    MediaDetailBinding mediaDetailBinding5 = this.binding;
                    if (mediaDetailBinding5 == null) {
                        B3.h_2.F("binding");
                        throw null;
                    }
                    PlayerView playerView3 = (PlayerView) mediaDetailBinding5.playerView;
                    B3.h_2.i("playerView", playerView3);
                    playerView3.setVisibility(0);
                    MediaDetailBinding mediaDetailBinding6 = this.binding;
                    if (mediaDetailBinding6 == null) {
                        B3.h_2.F("binding");
                        throw null;
                    }
                    PhotoView photoView3 = (PhotoView) mediaDetailBinding6.imageView;
                    B3.h_2.i("imageView", photoView3);
                    photoView3.setVisibility(8);
                    MediaDetailBinding mediaDetailBinding7 = this.binding;
                    if (mediaDetailBinding7 == null) {
                        B3.h_2.F("binding");
                        throw null;
                    }
                    ((PlayerView) mediaDetailBinding7.playerView).setShowBuffering(0);
                    D0.p_2 playerBuilder = new D0.p_2(S());
                    // The builder's t flag must be false before building and is then set, so this
                    // builder yields at most one player.
                    com.bumptech.glide.d_2.l(!playerBuilder.t);
                    playerBuilder.t = true;
                    this.player = new F_2(playerBuilder);
                    MediaDetailBinding mediaDetailBinding8 = this.binding;
                    if (mediaDetailBinding8 == null) {
                        B3.h_2.F("binding");
                        throw null;
                    }
                    ((PlayerView) mediaDetailBinding8.playerView).setPlayer(this.player);
                    F_2 playerImpl = this.player;
                    if (playerImpl != null) {
                        MediaItem media4 = this.fileDetail;
                        if (media4 == null) {
                            B3.h_2.F("fileDetail");
                            throw null;
                        }
                        // Build a single media item for the file's uri and set it as the whole playlist
                        v_2 mediaBuilder = new v_2();
                        y_2 configBuilder = new y_2();
                        List emptyList = Collections.emptyList();
                        ImmutableList emptyImmutableList = ImmutableList.of();
                        w0.A_2 loadErrorPolicy = new w0.A_2();
                        D_2 requestMetadata = D_2.d;
                        com.bumptech.glide.d_2.l(configBuilder.b == null || configBuilder.a != null);
                        Uri uri = media4.uri;
                        C_2 localConfiguration;
                        if (uri != null) {
                            // The last argument is Long.MIN_VALUE + 1, media3's marker for an
                            // unset time. A null uri leaves the item with no local configuration.
                            localConfiguration = new C_2(uri, null, configBuilder.a != null ? new z_2(configBuilder) : null, emptyList, null, emptyImmutableList, null, -9223372036854775807L);
                        } else {
                            localConfiguration = null;
                        }
                        List mediaItems = ImmutableList.of(new G_2("", new w0.x_2(mediaBuilder), localConfiguration, new B_2(loadErrorPolicy), J_2.G, requestMetadata));
                        playerImpl.T();
                        ArrayList mediaSources = new ArrayList();
                        // Each item is turned into a media source by the player's q factory, one
                        // source per item in the same order.
                        for (int i = 0; i < mediaItems.size(); i++) {
                            G_2 mediaSourceItem = (G_2) mediaItems.get(i);
                            mediaSources.add(playerImpl.q.f(mediaSourceItem));
                        }
                        playerImpl.T();
                        playerImpl.w(playerImpl.g0);
                        playerImpl.s();
                        playerImpl.G++;
                        ArrayList holders = playerImpl.o;
                        // Any previous playlist is dropped before the new one is added. Holders
                        // are removed from the end so earlier indices stay valid while removing.
                        if (!holders.isEmpty()) {
                            int size = holders.size();
                            for (int i = size - 1; i >= 0; i--) {
                                holders.remove(i);
                            }
                            f0_2 shuffleOrder = playerImpl.L;
                            int[] shuffled = shuffleOrder.b;
                            int[] remaining = new int[shuffled.length - size];
                            int removed = 0;
                            // Shuffle entries below size point at removed holders and are dropped;
                            // the rest shift down by size in their old order. With size 2 and
                            // shuffled {2,0,3,1}, remaining is {0,1}. Negative entries are copied
                            // unchanged.
                            for (int i = 0; i < shuffled.length; i++) {
                                int value = shuffled[i];
                                if (value < 0 || value >= size) {
                                    int target = i - removed;
                                    if (value >= 0) {
                                        value -= size;
                                    }
                                    remaining[target] = value;
                                } else {
                                    removed++;
                                }
                            }
                            // The new Random is seeded from the old one, so the shuffle sequence
                            // stays derived from the original seed.
                            playerImpl.L = new f0_2(remaining, new Random(shuffleOrder.a.nextLong()));
                        }
                        ArrayList newHolders = new ArrayList();
                        int i = 0;
                        while (i < mediaSources.size()) {
                            // Each source is wrapped in a holder, and holders gets a matching
                            // entry at the same index.
                            c0_2 mediaSourceHolder = new c0_2((N0.a) mediaSources.get(i), playerImpl.p);
                            newHolders.add(mediaSourceHolder);
                            holders.add(i, new D0.D_2(mediaSourceHolder.b, mediaSourceHolder.a));
                            i++;
                        }
                        // The shuffle order is extended by the number of newly added holders.
                        playerImpl.L = playerImpl.L.a(newHolders.size());
                        k0_2 timeline = new k0_2(holders, playerImpl.L);
                        if (!timeline.q() && -1 >= timeline.d) {
                            throw new IllegalSeekPositionException();
                        }
                        int startIndex = timeline.a(playerImpl.F);
                        D0.f0_2 maskedInfo = playerImpl.D(playerImpl.g0, timeline, playerImpl.E(timeline, startIndex, -9223372036854775807L));
                        int state = maskedInfo.e;
                        // 1, 2 and 4 are media3's idle, buffering and ended states. A non-idle
                        // player becomes ended when the timeline is empty or the start index is
                        // past its end, else buffering.
                        if (startIndex != -1 && state != 1) {
                            state = (timeline.q() || startIndex >= timeline.d) ? 4 : 2;
                        }
                        D0.f0_2 newInfo = maskedInfo.g(state);
                        long startPosition = z0.A_2.I(-9223372036854775807L);
                        f0_2 shuffleOrder2 = playerImpl.L;
                        // Message 17 carries the new holders, shuffle order, start index and start
                        // position. newInfo is applied on the next line.
                        playerImpl.k.L.a(17, new I_2(newHolders, shuffleOrder2, startIndex, startPosition)).b();
                        playerImpl.Q(newInfo, 0, 1, !playerImpl.g0.b.a.equals(newInfo.b.a) && !playerImpl.g0.a.q(), 4, playerImpl.t(newInfo), -1, false);
                    }
                    F_2 playerImpl5 = this.player;
                    if (playerImpl5 != null) {
                        playerImpl5.G();
                    }
                }
                MediaDetailBinding mediaDetailBinding9 = this.binding;
                if (mediaDetailBinding9 == null) {
                    B3.h_2.F("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout22 = (ConstraintLayout) mediaDetailBinding9.root;
                B3.h_2.i("root", constraintLayout22);
                return constraintLayout22;
            }
        }
        // Reached only when a required view is missing from the inflated layout.
        String resourceName2 = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public final void E() {
        String modules;
        j0 = true;
        F_2 playerImpl = this.player;
        if (playerImpl != null) {
            StringBuilder sb = new StringBuilder("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(playerImpl)));
            sb.append(" [AndroidXMedia3/1.3.1] [");
            sb.append(z0.A_2.e);
            sb.append("] [");
            HashSet hashSet = H_2.a;
            synchronized (H_2.class) {
                modules = H_2.b;
            }
            sb.append(modules);
            sb.append("]");
            z0.n_2.e("ExoPlayerImpl", sb.toString());
            playerImpl.T();
            if (z0.A_2.a < 21) {
                AudioTrack audioTrack = playerImpl.O;
                if (audioTrack != null) {
                    audioTrack.release();
                    playerImpl.O = null;
                }
            }
            playerImpl.z.f(false);
            playerImpl.B.f(false);
            playerImpl.C.f(false);
            D0.d_2 audioFocusManager = playerImpl.A_3;
            audioFocusManager.c = null;
            audioFocusManager.a();
            if (!playerImpl.k.x()) {
                playerImpl.l.l(10, new y0.a(3));
            }
            playerImpl.l.k();
            playerImpl.i.a.removeCallbacksAndMessages(null);
            ((R0.g_2) playerImpl.t).b.s(playerImpl.r);
            D0.f0_2 playbackInfo = playerImpl.g0;
            if (playbackInfo.o) {
                playerImpl.g0 = playbackInfo.a();
            }
            D0.f0_2 stoppedInfo = playerImpl.g0.g(1);
            playerImpl.g0 = stoppedInfo;
            D0.f0_2 resetInfo = stoppedInfo.b(stoppedInfo.b);
            playerImpl.g0 = resetInfo;
            resetInfo.p = resetInfo.r;
            playerImpl.g0.q = 0L;
            E0.y_2 analyticsCollector = (E0.y_2) playerImpl.r;
            z0.x_2 handler = analyticsCollector.L;
            com.bumptech.glide.d_2.m(handler);
            handler.c(new d.d_2(9, analyticsCollector));
            playerImpl.h.a();
            playerImpl.I();
            // The surface is cleared after release so a second pass never releases it again.
            Surface surface = playerImpl.Q;
            if (surface != null) {
                surface.release();
                playerImpl.Q = null;
            }
            playerImpl.b0 = y0.d_2.b;
        }
    }

    @Override
    public final void I() {
        j0 = true;
        F_2 playerImpl = this.player;
        if (playerImpl != null) {
            playerImpl.T();
            int state = playerImpl.y();
            playerImpl.P(playerImpl.A_3.e(state, false), 1, false);
        }
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        B3.h_2.j("view", view);
        R().G_3.l(new L_2(1, this), s());
    }
}
