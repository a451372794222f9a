/*
 * Finishes the activity given at construction whenever the dialog is cancelled; mode is stored but
 * never changes this, and a null activity would throw on cancel.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancelling the dialog (Back or an outside touch) closes its activity, as its Exit button does.
 */
public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Activity activity;

    public DialogCancelHandler(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
