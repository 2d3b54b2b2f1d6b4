package lookup;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {

    private ViewLookup() {
    }

    /**
     * The view with id below one of root's children; root itself is not matched. null when there is
     * none or root has no children.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
