/*
 * Ignores both mode and the which argument, so every button of the dialog simply dismisses it.
 */
package app.dialogs;

import android.content.DialogInterface;

/**
 * The button of a message dialog; every mode closes the dialog it belongs to.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ActionClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
