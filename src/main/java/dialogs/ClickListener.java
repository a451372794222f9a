/*
 * Dialog button handler whose action is picked by mode, with owner cast to the type that mode
 * needs. Modes 3 and 5 reach the dialog through a ReportUserClickListener, mode 7 opens a VIEW
 * intent from an ActivityRunnable's activity, and any other mode finishes owner as an Activity.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.walkie.callbacks.ActivityRunnable;
import app.walkietalkie.callbacks.ReportUserClickListener;

/**
 * Mode 3 and 5 close the report dialog, 4 closes the connecting screen, 7 opens the store page
 * where the subscription is cancelled.
 */
public final class ClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Untyped; its real type must match mode, as the casts in onClick assume.
     */
    public final Object owner;

    public ClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 3:
            case 5:
                ((ReportUserClickListener) owner).dialog.dismiss();
                break;
            case 7: {
                Activity activity = ((ActivityRunnable) owner).activity;
                // The app's own package name is appended as the query parameter, so the store
                // opens this app's subscription entry.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                        "https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName())));
                break;
            }
            // Every mode other than 3, 5 and 7 lands here, so owner must then be an Activity or
            // the cast throws ClassCastException.
            default:
                ((Activity) owner).finish();
        }
    }
}
