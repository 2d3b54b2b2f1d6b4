package bindings;

import android.view.View;

/**
 * Views of the two activity layouts, told apart by kind; callers cast the children.
 * kind 1, activity_intro: next button, dots indicator, content layout, pager, action button.
 * kind 2, activity_media_slider: ad container, ButtonBarBinding, progress bar, toolbar, pager.
 */
public final class ScreenBinding {
    public final View root;
    public final Object firstChild;
    public final Object secondChild;
    public final Object thirdChild;
    public final Object fourthChild;
    public final Object fifthChild;
    public final int kind;

    public ScreenBinding(View root, Object firstChild, Object secondChild, Object thirdChild,
            Object fourthChild, Object fifthChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
        this.kind = kind;
    }
}
