package app.walkietalkie.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.dialogs.ActionClickListener;
import dialogs.ClickListener;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.message.Receive_Message_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Submits a user report. message holds the reported id, reportedUser the name, and options the
 * four texts at indexes 0–3. Mode 0 runs from Receive_Message_Activity and any other mode from
 * MainActivity.
 */
public final class ReportUserClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;
    public final EditText reasonInput;
    public final String reportedUser;
    public final String message;
    public final String[] options;
    public final int mode;

    public ReportUserClickListener(Activity activity, String str, String[] strArr, AlertDialog alertDialog, EditText editText, String str2, int i) {
        this.mode = i;
        this.activity = activity;
        this.message = str;
        this.options = strArr;
        this.dialog = alertDialog;
        this.reasonInput = editText;
        this.reportedUser = str2;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        int i = 0;
        boolean isReported = false;
        String reason;
        switch (this.mode) {
            case 0:

                activity = (Receive_Message_Activity) this.activity;

                // Scans MainActivity.channelHistory for this id. Every sent report adds its id to
                // that list, so a repeat report of the same id is refused.
                while (true) {
                    if (i < MainActivity.channelHistory.size()) {
                        if (MainActivity.channelHistory.get(i).equals(this.message)) {
                            isReported = true;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (isReported) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Report")
                            .setIcon(R.drawable.information)
                            .setMessage(this.options[3])
                            .setPositiveButton(this.options[2], new ClickListener(3, this))
                            .show();
                } else {
                    reason = this.reasonInput.getText().toString().trim();

                    // A reason that is empty or only whitespace shows options[0] and leaves the
                    // dialog open for another try.
                    if (reason.length() < 1) {
                        Toast.makeText(activity, this.options[0], Toast.LENGTH_SHORT).show();
                    } else {


                        MainActivity.socket.emit("users-report", MainActivity.channelNumber, this.reportedUser, this.message, reason);
                        // The id is recorded as reported right after the emit; no server
                        // acknowledgement is awaited.
                        MainActivity.channelHistory.add(this.message);

                        new AlertDialog.Builder(activity)
                                .setTitle("Report")
                                .setIcon(R.drawable.information)
                                .setMessage(this.options[1])
                                .setPositiveButton(this.options[2], new ActionClickListener(1))
                                .show();
                        // The report dialog closes only after a send; the refusal paths leave it
                        // open.
                        this.dialog.dismiss();
                        break;
                    }
                }
                return;

            default:
                reason = this.message;
                // When channelHistory is null this mode does nothing at all, while mode 0 would throw
                // NullPointerException.
                if (MainActivity.channelHistory != null) {
                    for (int i2 = 0; i2 < MainActivity.channelHistory.size(); i2++) {
                        if (MainActivity.channelHistory.get(i2).equals(reason)) {
                            isReported = true;
                        }
                    }
                    if (isReported) {
                        new AlertDialog.Builder((MainActivity) this.activity).setTitle("Report").setIcon(R.drawable.information).setMessage(this.options[3]).setPositiveButton(this.options[2], new ClickListener(5, this)).show();
                        return;
                    }

                    String report = this.reasonInput.getText().toString().trim();
                    if (report.length() < 1) {
                        Toast.makeText((MainActivity) this.activity, this.options[0], Toast.LENGTH_SHORT).show();
                        return;
                    }

                    MainActivity.socket.emit("users-report", MainActivity.channelNumber, this.reportedUser, reason, report);
                    MainActivity.channelHistory.add(reason);

                    new AlertDialog.Builder((MainActivity) this.activity).setTitle("Report").setIcon(R.drawable.information).setMessage(this.options[1]).setPositiveButton(this.options[2], new ActionClickListener(7)).show();
                    this.dialog.dismiss();
                    break;
                }
        }
    }
}
