package permissions;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog: kind 2 is the Cancel button of the saved grid's delete
 * confirmation, which keeps the files.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
