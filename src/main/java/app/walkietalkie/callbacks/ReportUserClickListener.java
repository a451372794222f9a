/*
 * Checks and sends a report about another user over MainActivity.socket, refusing any id already
 * held in MainActivity.channelHistory. Both modes take the same steps: scan the history, show
 * texts[3] if the id is found, show texts[0] if the trimmed reason is empty, and otherwise emit
 * users-report, add the id to the history, show texts[1] and dismiss the report dialog. They
 * differ only in the codes given to the follow-up dialogs' button listeners and in how a null
 * history is handled.
 */
package app.walkietalkie.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.dialogs.ActionClickListener;
import dialogs.ClickListener;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Submits a user report. reportedId and reportedName name the reported user, and texts holds the
 * four texts at indexes 0–3. Mode 0 runs from Receive_Message_Activity and any other mode from
 * MainActivity.
 */
public final class ReportUserClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;
    /**
     * The reason is read when the button is clicked, not at construction, so the text typed after
     * the dialog opened is the text that gets sent.
     */
    public final EditText reasonInput;
    public final String reportedName;
    public final String reportedId;
    public final String[] texts;
    public final int mode;

    public ReportUserClickListener(Activity activity, String reportedId, String[] texts, AlertDialog dialog, EditText reasonInput, String reportedName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.reportedId = reportedId;
        this.texts = texts;
        this.dialog = dialog;
        this.reasonInput = reasonInput;
        this.reportedName = reportedName;
    }

    @Override
    public final void onClick(View view) {
        // The counter and the flag serve both branches, and isReported starts out false on every
        // click.
        int i = 0;
        boolean isReported = false;
        String reason;
        switch (this.mode) {
            case 0:

                // Scans MainActivity.channelHistory for this id. Every sent report adds its id to
                // that list, so a repeat report of the same id is refused.
                while (true) {
                    // The scan does not stop at the first match; it walks the whole list each
                    // time.
                    if (i < MainActivity.channelHistory.size()) {
                        if (MainActivity.channelHistory.get(i).equals(this.reportedId)) {
                            isReported = true;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (isReported) {
                    // The notice opens on top of the report dialog, which stays open because only
                    // the send path dismisses it.
                    new AlertDialog.Builder(activity)
                            .setTitle("Report")
                            .setIcon(R.drawable.information)
                            .setMessage(this.texts[3])
                            .setPositiveButton(this.texts[2], new ClickListener(3, this))
                            .show();
                } else {
                    reason = this.reasonInput.getText().toString().trim();

                    // A reason that is empty or only whitespace shows texts[0] and leaves the
                    // dialog open for another try.
                    if (reason.length() < 1) {
                        Toast.makeText(activity, this.texts[0], Toast.LENGTH_SHORT).show();
                    } else {


                        // Arguments are the current channel number, the reported name, the
                        // reported id and the trimmed reason.
                        MainActivity.socket.emit("users-report", MainActivity.channelNumber, this.reportedName, this.reportedId, reason);
                        // The id is recorded only on the send path, so a click turned away for an
                        // empty reason does not block a later try.
                        MainActivity.channelHistory.add(this.reportedId);

                        new AlertDialog.Builder(activity)
                                .setTitle("Report")
                                .setIcon(R.drawable.information)
                                .setMessage(this.texts[1])
                                .setPositiveButton(this.texts[2], new ActionClickListener(1))
                                .show();
                        // The confirmation is a separate dialog, so it stays up after the report
                        // dialog is dismissed.
                        this.dialog.dismiss();
                        break;
                    }
                }
                return;

            default:
                // When channelHistory is null this mode does nothing at all, while mode 0 would throw
                // NullPointerException.
                if (MainActivity.channelHistory != null) {
                    for (int i2 = 0; i2 < MainActivity.channelHistory.size(); i2++) {
                        if (MainActivity.channelHistory.get(i2).equals(this.reportedId)) {
                            isReported = true;
                        }
                    }
                    if (isReported) {
                        // This is the same duplicate notice as mode 0, but its button listener
                        // gets code 5 instead of 3.
                        new AlertDialog.Builder(this.activity).setTitle("Report").setIcon(R.drawable.information).setMessage(this.texts[3]).setPositiveButton(this.texts[2], new ClickListener(5, this)).show();
                        return;
                    }

                    reason = this.reasonInput.getText().toString().trim();
                    if (reason.length() < 1) {
                        Toast.makeText(this.activity, this.texts[0], Toast.LENGTH_SHORT).show();
                        return;
                    }

                    MainActivity.socket.emit("users-report", MainActivity.channelNumber, this.reportedName, this.reportedId, reason);
                    MainActivity.channelHistory.add(this.reportedId);

                    // The confirmation button here uses ActionClickListener code 7, where mode 0
                    // uses 1.
                    new AlertDialog.Builder(this.activity).setTitle("Report").setIcon(R.drawable.information).setMessage(this.texts[1]).setPositiveButton(this.texts[2], new ActionClickListener(7)).show();
                    this.dialog.dismiss();
                    break;
                }
        }
    }
}
