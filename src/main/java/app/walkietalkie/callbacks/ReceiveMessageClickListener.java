/*
 * Click handler for the screen that shows a received message, with the mode choosing the action:
 * open a reply screen addressed to the sender, close, toggle playback of the received voice clip,
 * or open a dialog for reporting the sender. Playback state lives in the activity's isPlaying,
 * audioPlayer and animationView fields, and PlaybackMarkerListener mode 0 shares that state and
 * resets it when the clip ends. The report branch builds the dialog, fills in the sender's details
 * and the texts for the current language, and leaves the buttons to ReportUserClickListener and
 * DialogDismissListener.
 */
package app.walkietalkie.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.message.Receive_Message_Activity;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ReceiveMessageClickListener implements View.OnClickListener {
    public final Receive_Message_Activity activity;
    public final int mode;

    public ReceiveMessageClickListener(Receive_Message_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 replies, 1 closes, 2 toggles playback, and any other value opens the report
        // dialog.
        switch (this.mode) {
            case 0:
                ArrayList<String> recipientIds = new ArrayList<>();
                recipientIds.add(this.activity.senderId);
                Intent intent = new Intent(this.activity, Send_Message_Activity.class);
                Bundle bundle = new Bundle();
                // Send_Message_Activity gets a one-element list under the key id_list, so the
                // reply is addressed to this sender only.
                bundle.putStringArrayList("id_list", recipientIds);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // finish() removes this screen from the back stack once the reply screen is
                // started, with the slide animation already set for the switch.
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                if (!this.activity.isPlaying) {
                    // An empty clip does nothing at all: isPlaying, the animation and the track
                    // are all left untouched.
                    if (this.activity.voiceBytes.length > 0) {

                        // isPlaying is set before the track starts, so a second tap takes the stop
                        // branch below, and the marker callback clears it when the clip ends.
                        activity.isPlaying = true;
                        activity.animationView.setVisibility(View.VISIBLE);
                        int byteCount = this.activity.voiceBytes.length;
                        // The track of an earlier play is released before a new one is made.
                        if (activity.audioPlayer != null) {
                            activity.audioPlayer.release();
                        }
                        // The buffer is exactly the clip's length, so one write can hold the whole
                        // clip; the format is mono 16-bit PCM at MainActivity.sampleRateLow.
                        activity.audioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC, MainActivity.sampleRateLow, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, byteCount, AudioTrack.MODE_STREAM);

                        // For example, 8000 bytes written make 4000 frames, so the marker goes on
                        // frame 3999.
                        int bytesWritten = this.activity.audioPlayer.write(this.activity.voiceBytes, 0, this.activity.voiceBytes.length);
                        this.activity.audioPlayer.getPlaybackHeadPosition();
                        this.activity.audioPlayer.play();
                        // 16-bit samples: marker on the last written frame
                        this.activity.audioPlayer.setNotificationMarkerPosition((bytesWritten / 2) - 1);
                        // Mode 0 sends the marker callback to the reset in PlaybackMarkerListener,
                        // which repeats the steps of the stop branch below.
                        this.activity.audioPlayer.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this.activity, 0));
                    }
                    return;
                }

                // A tap during playback stops it early, taking the same steps as the marker
                // callback: hide the animation, clear the flag, then pause and stop the track.
                activity.animationView.setVisibility(View.INVISIBLE);
                this.activity.isPlaying = false;

                activity.audioPlayer.pause();

                activity.audioPlayer.stop();

                return;
            default:
                String name = this.activity.senderName;
                String id = this.activity.senderId;
                byte[] imageBytes = this.activity.imageBytes;
                // The report listener reads only slots 0 to 3: the prompt for a reason, the
                // confirmation, the button label and the already-reported notice.
                final String[] texts = new String[10];
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
                View dialogLayout = this.activity.getLayoutInflater().inflate(R.layout.report, null);
                dialogBuilder.setView(dialogLayout);
                dialogBuilder.setTitle("");
                final AlertDialog dialog = dialogBuilder.create();
                // The dialog is shown before its views are filled, and they are filled through
                // dialogLayout, which was set as the dialog's view.
                dialog.show();

                final Button sendButton = dialogLayout.findViewById(R.id.send);
                final Button cancelButton = dialogLayout.findViewById(R.id.cancel);
                TextView dialogText = dialogLayout.findViewById(R.id.dialog_text);
                TextView nameTextView = dialogLayout.findViewById(R.id.name_text);
                TextView idTextView = dialogLayout.findViewById(R.id.id_text);
                ImageView dpImageView = dialogLayout.findViewById(R.id.dp_image);
                final EditText reasonInput = dialogLayout.findViewById(R.id.reason_auto_comp);

                nameTextView.setText(name);
                // Shows the characters at indexes 3 to 7 of the sender id, so the id must be at
                // least 8 characters long or substring throws StringIndexOutOfBoundsException.
                idTextView.setText(id.substring(3, 8));

                if (imageBytes != null && imageBytes.length > 0) {
                    // decodeStream returns null for bytes it cannot decode, and the image is then
                    // left empty inside the frame background.
                    Bitmap photo = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
                    dpImageView.setBackgroundResource(R.drawable.dp_frame);
                    dpImageView.setImageBitmap(photo);
                } else {
                    dpImageView.setBackgroundResource(R.drawable.dp_frame_default);
                }

                // Language 1 selects the left-aligned English texts. Any other value selects the
                // right-aligned texts and the _rtl button drawables.
                if (this.activity.language == 1) {
                    sendButton.setBackgroundResource(R.drawable.send_button);
                    cancelButton.setBackgroundResource(R.drawable.cancel_button);
                    dialogText.setText("Are you sure you want to report the user below?\nIf yes, describe the reason in the green box and send the report using the Send button.\nNotice that wrong reports may affect yourself.");
                    dialogText.setGravity(Gravity.LEFT);
                    texts[0] = "Please explain the reason";
                    texts[1] = "Report sent and will be checked soon.";
                    texts[2] = "Ok";
                    texts[3] = "You have reported this user before.";
                } else {
                    sendButton.setBackgroundResource(R.drawable.send_button_rtl);
                    cancelButton.setBackgroundResource(R.drawable.cancel_button_rtl);
                    dialogText.setText("\u0622\u06cc\u0627 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u0642\u0635\u062f \u06af\u0632\u0627\u0631\u0634 \u06a9\u0627\u0631\u0628\u0631 \u0632\u06cc\u0631 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f\n\u0644\u0637\u0641\u0627 \u062f\u0631 \u06a9\u0627\u062f\u0631 \u0633\u0628\u0632 \u0631\u0646\u06af \u0628\u0647 \u0637\u0648\u0631 \u0645\u062e\u062a\u0635\u0631 \u062f\u0644\u06cc\u0644 \u06af\u0632\u0627\u0631\u0634 \u0631\u0627 \u062a\u0648\u0636\u06cc\u062d \u062f\u0627\u062f\u0647 \u0648 \u06af\u0632\u0627\u0631\u0634 \u0631\u0627 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f.\n\u062a\u0648\u062c\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u06af\u0632\u0627\u0631\u0634 \u063a\u0644\u0637 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0647 \u0628\u0644\u0627\u06a9 \u0634\u062f\u0646 \u062e\u0648\u062f \u0634\u0645\u0627 \u0628\u06cc\u0627\u0646\u062c\u0627\u0645\u062f.");
                    dialogText.setGravity(Gravity.RIGHT);
                    texts[0] = "\u0644\u0637\u0641\u0627 \u062f\u0644\u06cc\u0644 \u06af\u0632\u0627\u0631\u0634 \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f";
                    texts[1] = "\u06af\u0632\u0627\u0631\u0634 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f \u0648 \u0628\u0632\u0648\u062f\u06cc \u0628\u0647 \u0622\u0646 \u0631\u0633\u06cc\u062f\u06af\u06cc \u062e\u0648\u0627\u0647\u062f \u0634\u062f.";
                    texts[2] = "\u062e\u0628";
                    texts[3] = "\u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0642\u0628\u0644\u0627 \u062a\u0648\u0633\u0637 \u0634\u0645\u0627 \u06af\u0632\u0627\u0631\u0634 \u0634\u062f\u0647.";
                }

                // The send listener gets the open dialog and the reason field so that it can check
                // the reason and dismiss the dialog itself; its mode 0 is the path for this
                // screen.
                sendButton.setOnClickListener(new ReportUserClickListener(this.activity, id, texts, dialog, reasonInput, name, 0));

                // Mode 0 of DialogDismissListener only dismisses, so cancelling sends nothing.
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));

                break;
        }
    }
}
