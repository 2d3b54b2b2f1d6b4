package layouts;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_slider_buttons, the slider's bar: repost, save and share in that order. The int
 * is not kept.
 */
public final class ButtonBarBinding {
    public final ConstraintLayout root;
    public final Button repostButton;
    public final Button saveButton;
    public final Button shareButton;

    public ButtonBarBinding(ConstraintLayout root, Button repostButton, Button saveButton, Button shareButton, int kind) {
        this.root = root;
        this.repostButton = repostButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }
}
