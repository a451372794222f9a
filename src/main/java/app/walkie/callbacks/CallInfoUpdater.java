/*
 * Shows an incoming transmission. It turns the audio chunk's peak into a 0 to 10 level for the
 * background icon, and records the sender in MainActivity's static talker fields. It then updates
 * the name, code, lock, premium and avatar views. The avatar is cleared only when the sender
 * changes and no thumbnail came with the call, so a repeat sender without a photo keeps the image
 * already shown. A call that arrives while scanning on a joined channel switches scanning off and
 * sends the app info again.
 */
package app.walkie.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.ByteArrayInputStream;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class CallInfoUpdater implements Runnable {
    public final AudioPlaybackListener owner;
    public final byte[] pcmData;
    public final String senderId;
    public final String senderName;
    public final byte[] imageBytes;
    public final boolean senderLocked;
    public final boolean senderPremium;

    public CallInfoUpdater(AudioPlaybackListener owner, byte[] pcmData, String senderId, String senderName, byte[] imageBytes, boolean senderLocked, boolean senderPremium) {
        this.owner = owner;
        this.pcmData = pcmData;
        this.senderId = senderId;
        this.senderName = senderName;
        this.imageBytes = imageBytes;
        this.senderLocked = senderLocked;
        this.senderPremium = senderPremium;
    }

    @Override
    public void run() {
        // Peak of the 16-bit little-endian samples, scaled to a level from 0 to 10.
        int maxLevel = 0;
        int peakSample = 0;
        int index = 0;
        while (index < this.pcmData.length) {
            // Example: bytes 0x10 then 0x27 give (0x27 << 8) + 0x10 = 10000. The high byte keeps
            // its sign, so negative samples never raise the peak.
            int sample = (this.pcmData[index + 1] << 8) + (this.pcmData[index] & 0xFF);
            if (sample > peakSample) {
                peakSample = sample;
                // The level is recomputed only when a new peak appears. 13500 / 2700 gives 5,
                // while 30000 / 2700 gives 11, which the clamp below cuts to 10.
                maxLevel = peakSample / 2700;
                if (maxLevel > 10) {
                    maxLevel = 10;
                }
            }
            index += 2;
        }
        Runnable iconTask = new BackgroundIconRunnable(maxLevel);
        this.owner.activity.runOnUiThread(iconTask);

        // senderId must have at least 8 characters, or substring throws. Characters 3 to 7 form
        // the short code shown in codeText.
        String shortId = this.senderId.substring(3, 8);
        MainActivity.talkerName = this.senderName;
        MainActivity.talkerId = this.senderId;
        byte[] thumbnail = this.imageBytes;
        MainActivity.talkerPhoto = thumbnail;

        MainActivity.nameText.setText("" + this.senderName);
        MainActivity.codeText.setText(shortId);
        MainActivity.signalIcon.setVisibility(View.VISIBLE);
        if (this.senderLocked) {
            MainActivity.signalIcon.setBackgroundResource(R.drawable.lock_on);
        } else {
            MainActivity.signalIcon.setBackgroundResource(R.drawable.lock_off);
        }
        if (this.senderPremium) {
            MainActivity.statusIcon.setVisibility(View.VISIBLE);
        } else {
            MainActivity.statusIcon.setVisibility(View.INVISIBLE);
        }
        MainActivity.channelTabButton.setTextColor(-260544);
        // While receiving is true, the push-to-talk touch handlers show the locked message instead
        // of transmitting.
        MainActivity.receiving = true;

        // lastTalkerId changes only here, so the placeholder photo is set only for a new sender
        // who has no thumbnail.
        if (!MainActivity.lastTalkerId.equals(this.senderId)) {
            MainActivity.lastTalkerId = this.senderId;
            if (thumbnail == null) {
                MainActivity.avatarPreview.setImageBitmap(null);
                MainActivity.avatarPreview.setBackgroundResource(R.drawable.photo_none);
            }
        }

        if (thumbnail != null) {
            // Decode as a bitmap only when a thumbnail accompanies the call event.
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(thumbnail));
            MainActivity.avatarPreview.setBackgroundResource(R.drawable.photo_frame);
            MainActivity.avatarPreview.setImageBitmap(bitmap);
        }
        MainActivity.avatarPreview.setVisibility(View.VISIBLE);

        // Scanning stops on the first received call while a channel is joined: channelJoined is
        // reset before the toggle is unchecked and app info is sent.
        if (MainActivity.scanToggle.isChecked() && MainActivity.channelJoined) {
            MainActivity.channelJoined = false;
            MainActivity.scanToggle.setChecked(false);
            MainActivity.sendAppInfo();
        }
    }
}
