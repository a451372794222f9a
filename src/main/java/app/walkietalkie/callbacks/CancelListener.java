/*
 * Cancel callback for dialogs whose onCancel does nothing for any mode, so cancelling a dialog
 * that uses it only closes that dialog.
 */
package app.walkietalkie.callbacks;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int mode;

    public CancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
            default:
        }
    }
}
