package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of the selection action bar both grids include as `buttons` (layout_selection_buttons in
 * the statuses grid, layout_saved_buttons in the saved grid): the three action buttons `button`,
 * `button_1`, `button_2` and the select-all `check_box`.
 */
public class ButtonsBinding {
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout root;

    public ButtonsBinding(MaterialButton button, MaterialButton button1, MaterialButton button2, MaterialCheckBox checkBox, ConstraintLayout root) {
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.root = root;
    }
}
