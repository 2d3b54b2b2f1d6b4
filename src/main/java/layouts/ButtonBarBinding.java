package layouts;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_slider_buttons, the slider's bar: repost, save and share in that order. The int
 * told the obfuscated build's merged binding classes apart and is not kept.
 */
public final class ButtonBarBinding {
    public final ConstraintLayout root;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;

    public ButtonBarBinding(ConstraintLayout root, Button firstButton, Button secondButton, Button thirdButton, int kind) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
