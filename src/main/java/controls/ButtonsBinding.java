package controls;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The saved grid's selection buttons under the names MediaGridFragment reads: delete, saved (share)
 * and share (share with the chosen package) are button, button1 and button2 of the common binding,
 * checkbox is its select-all checkBox.
 */
public final class ButtonsBinding extends databinding.ButtonsBinding {
    public final MaterialButton delete;
    public final MaterialButton saved;
    public final MaterialButton share;
    public final MaterialCheckBox checkbox;

    public ButtonsBinding(MaterialButton delete, MaterialButton saved, MaterialButton share, MaterialCheckBox checkbox, ConstraintLayout root) {
        super(delete, saved, share, checkbox, root);
        this.delete = delete;
        this.saved = saved;
        this.share = share;
        this.checkbox = checkbox;
    }
}
