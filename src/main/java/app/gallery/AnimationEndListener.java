package app.gallery;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Listener of the slide animations of both grids. Kinds 0 (ImagesFragment.hideView) and 2
 * (MediaGridFragment.animateOut) hide the view once it has slid out; kinds 1 (showView) and 3
 * (animateIn) make it visible as the slide-in starts, so a GONE view can slide in.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    public final ViewGroup view;
    public final int kind;

    public AnimationEndListener(ViewGroup view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.kind == 1 || this.kind == 3) {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.kind == 0 || this.kind == 2) {
            this.view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
