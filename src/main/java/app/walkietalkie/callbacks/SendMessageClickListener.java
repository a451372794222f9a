/*
 * Click handler for the message-composing screen. Mode 0 sends the typed text and any recorded
 * voice bytes, compressed with Deflater, to the ids in recipientIds as one users-message socket
 * event, then closes the screen. Mode 1 only closes, mode 2 toggles playback of the recording, and
 * any other mode starts a fresh recording list when nothing is recording or playing. The recording
 * state is shared with Send_Message_Activity and AudioRecordThread through isRecording, isPlaying,
 * messageList and player, and PlaybackMarkerListener mode 1 ends playback when the clip is done.
 */
package app.walkietalkie.callbacks;

import android.app.AlertDialog;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.Deflater;

import app.dialogs.ActionClickListener;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;

public final class SendMessageClickListener implements View.OnClickListener {
    public final Send_Message_Activity activity;
    public final int mode;

    public SendMessageClickListener(Send_Message_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                final String[] texts = new String[10];
                String text = this.activity.messageInput.getText().toString().trim();
                // Sending needs at least one recorded byte or some non-blank text; with neither,
                // an info dialog is shown and nothing is emitted.
                if (this.activity.messageList.size() <= 0 && text.length() <= 0) {
                    if (this.activity.language == 1) {
                        texts[0] = "Message";
                        texts[1] = "Enter a text message or record a voice message";
                        texts[2] = "Ok";
                    } else {
                        texts[0] = "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645";
                        texts[1] = "\u06cc\u06a9 \u067e\u06cc\u0627\u0645 \u0645\u062a\u0646\u06cc \u06cc\u0627 \u0635\u0648\u062a\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f";
                        texts[2] = "\u062e\u0628";
                    }
                    // ActionClickListener code 2 handles the button, and cancelling the dialog
                    // just closes it.
                    new AlertDialog.Builder(this.activity)
                            .setTitle(texts[0])
                            .setMessage(texts[1])
                            .setNeutralButton(texts[2], new ActionClickListener(2))
                            .setOnCancelListener(new CancelListener(0))
                            .show();
                    return;
                }
                // A running recording is stopped first, as before playback, so nothing is appended
                // while the bytes are copied.
                if (this.activity.isRecording) {
                    Send_Message_Activity.stopRecording(this.activity);
                }
                // The size is taken after stopRecording, so the array length matches the list that
                // gets copied.
                int recordedSize = this.activity.messageList.size();
                byte[] messageBytes = new byte[recordedSize];
                for (int i = 0; i < messageBytes.length; i++) {
                    // messageList holds boxed Byte values, so each one is cast and then unboxed.
                    messageBytes[i] = (Byte) this.activity.messageList.get(i);
                }
                // The default Deflater writes zlib format; after setInput and finish, deflate is
                // called in 1024-byte chunks until finished(), which collects the whole stream.
                // Even an empty recording gives a short, non-empty result.
                Deflater deflater = new Deflater();
                deflater.setInput(messageBytes);
                // The initial capacity is the raw size, and the stream grows if the compressed
                // output turns out larger.
                ByteArrayOutputStream messageStream = new ByteArrayOutputStream(recordedSize);
                deflater.finish();
                byte[] buffer = new byte[1024];
                while (!deflater.finished()) {
                    messageStream.write(buffer, 0, deflater.deflate(buffer));
                }
                // end() frees the Deflater's native memory, so it must not be used after this
                // point.
                deflater.end();
                try {
                    // Closing a ByteArrayOutputStream has no effect, and toByteArray still works
                    // after it.
                    messageStream.close();
                } catch (Exception e) {
                }
                byte[] compressedMessage = messageStream.toByteArray();
                ArrayList recipientIds = this.activity.recipientIds;
                // The ids are copied into the JSONArray in list order.
                JSONArray recipients = new JSONArray();
                for (int i2 = 0; i2 < recipientIds.size(); i2++) {
                    recipients.put(recipientIds.get(i2));
                }
                // Arguments are the channel number, own name, own device id, the trimmed text
                // (possibly empty), the compressed voice bytes and the recipient array.
                MainActivity.socket.emit("users-message", MainActivity.channelNumber, MainActivity.userName, MainActivity.deviceId, text, compressedMessage, recipients);
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                // Recording is stopped before playback so the list stops growing.
                if (this.activity.isRecording) {
                    Send_Message_Activity.stopRecording(this.activity);
                }

                // When nothing is playing and no bytes are recorded, the tap does nothing.
                if(!this.activity.isPlaying) {
                    int byteCount;
                    if(this.activity.messageList.size() > 0) {
                        activity.recordButton.setBackgroundResource(R.drawable.play_red_button_background);
                        activity.recordPanel.setVisibility(View.VISIBLE);

                        // isPlaying is set before play(), so the next tap takes the branch that
                        // calls stopPlayback.
                        this.activity.isPlaying = true;
                        byteCount = this.activity.messageList.size();
                        messageBytes = new byte[byteCount];
                        for(int i3 = 0; i3 < this.activity.messageList.size(); i3++) {
                            messageBytes[i3] = (Byte) this.activity.messageList.get(i3);
                        }

                        // The buffer is exactly the clip's length, so one write can take the whole
                        // clip in stream mode.
                        activity.player = new AudioTrack(AudioManager.STREAM_MUSIC, MainActivity.sampleRateLow, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, messageBytes.length, AudioTrack.MODE_STREAM);
                        // For example, 20000 bytes written put the marker on frame
                        // 9999.
                        int bytesWritten = this.activity.player.write(messageBytes, 0, messageBytes.length);
                        this.activity.player.getPlaybackHeadPosition();
                        this.activity.player.play();

                        // 16-bit samples: marker on the last written frame
                        this.activity.player.setNotificationMarkerPosition((bytesWritten / 2) - 1);
                        // Mode 1 sends the marker to Send_Message_Activity.stopPlayback, the same
                        // call a tap during playback makes.
                        this.activity.player.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this.activity, 1));
                    }
                }else{
                    Send_Message_Activity.stopPlayback(this.activity);
                }
                return;

            default:
                // A new list is allowed only while nothing is recording or playing, because
                // AudioRecordThread mode 1 appends to messageList during recording.
                if(!this.activity.isRecording && !this.activity.isPlaying) {
                    this.activity.messageList = new ArrayList<Byte>();
                }
        }
    }
}
