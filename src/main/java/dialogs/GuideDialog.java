/*
 * Shows a guide in a dialog, one step at a time. onCreate sets the layout and the next button's
 * listener, and showStep fills the views from items at index step. The caller must set items and
 * callback before the dialog is shown, because onCreate reads items at once and the last click
 * calls callback.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetia.whats.deleted.R;

import java.util.ArrayList;

import core.PreferencesStore;
import home.GuideDialogCallback;
import models.GuideItem;

/**
 * Walks through the steps of `items` one by one; the button on the last step hands over to
 * `callback`.
 */
public final class GuideDialog extends Dialog {
    public PreferencesStore preferencesStore;
    public ArrayList<GuideItem> items;
    public GuideDialogCallback callback;
    /**
     * Index into items of the step on screen; it starts at 0 and only grows.
     */
    private int step;

    public GuideDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide);
        findViewById(R.id.guide_next).setOnClickListener(view -> {
            // Advances while a later step exists. With three items, clicks move step from 0 to 1
            // to 2, and the click on step 2 calls the callback instead of moving.
            if (step < items.size() - 1) {
                step++;
                showStep();
            } else {
                callback.onGuideDone();
            }
        });
        showStep();
    }

    private void showStep() {
        // An empty items list throws here, since there is no step 0.
        GuideItem item = items.get(step);
        ((ImageView) findViewById(R.id.guide_image)).setImageResource(item.iconRes);
        ((TextView) findViewById(R.id.guide_title)).setText(item.title);
        ((TextView) findViewById(R.id.guide_description)).setText(item.description);
        ((Button) findViewById(R.id.guide_next))
                .setText(step < items.size() - 1 ? R.string.next : R.string.done);
    }
}
