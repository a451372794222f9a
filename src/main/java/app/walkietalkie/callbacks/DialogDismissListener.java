/*
 * Click handler for dialog buttons that always closes the dialog given at construction and, for
 * the voice-effect choices, records the chosen effect in MainActivity's static state. The dialog
 * and mode are fixed for the listener's lifetime.
 */
package app.walkietalkie.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Modes 0–4 only dismiss the dialog. Modes 5, 6 and any other store 0, 1 or 2 into
 * MainActivity.voiceEffect and recolor voiceChangerButton.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {

        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                // voiceEffect and voiceChangerButton are static MainActivity fields, so the choice
                // outlives the dialog, and voiceChangerButton must already be set when the button
                // is tapped.
                MainActivity.voiceEffect = 0;
                dialog.dismiss();
                MainActivity.voiceChangerButton.setTextColor(Color.WHITE);
                return;
            case 6:
                MainActivity.voiceEffect = 1;
                dialog.dismiss();
                // The same colour int literal marks both non-white effects, while effect 0 turns
                // the button text back to white.
                MainActivity.voiceChangerButton.setTextColor(-522706);
                return;
            default:
                MainActivity.voiceEffect = 2;
                dialog.dismiss();
                MainActivity.voiceChangerButton.setTextColor(-522706);
                break;
        }
    }
}
