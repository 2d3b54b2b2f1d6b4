/*
 * Inflates the intro's permissions page and looks up its views once, keeping them in final fields.
 * Because the constructor is private, inflate is the only way to build one. It inflates without
 * attaching and adds the view to parent itself when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branetia.whats.deleted.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_permissions, the intro's permissions page.
 */
public final class PermissionsBinding {
    public final LinearLayout root;
    public final TextView descriptionText;
    public final LinearLayout batteryGroup;
    public final MaterialButton batteryButton;
    public final TextView storageGroupTitle;
    public final MaterialButton storageButton;

    /**
     * Each lookup searches root's whole subtree, and a missing id leaves that field null rather
     * than failing.
     */
    private PermissionsBinding(LinearLayout root) {
        this.root = root;
        this.descriptionText = root.findViewById(R.id.description_text);
        this.batteryGroup = root.findViewById(R.id.battery_group);
        this.batteryButton = root.findViewById(R.id.battery_button);
        this.storageGroupTitle = root.findViewById(R.id.storage_group_title);
        this.storageButton = root.findViewById(R.id.storage_button);
    }

    public static PermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout's own root, which the cast below
        // needs to be a LinearLayout. Attaching here would return parent instead.
        View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return new PermissionsBinding((LinearLayout) root);
    }
}
