package app.walkie.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.ByteArrayInputStream;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class CallInfoUpdater implements Runnable {
    public final AudioPlaybackListener owner;
    public final byte[] pcmData;
    public final String callSign;
    public final String callLabel;
    public final byte[] imageBytes;
    public final boolean hasBadge;
    public final boolean showSecondary;

    public CallInfoUpdater(AudioPlaybackListener owner, byte[] pcmData, String callSign, String callLabel, byte[] imageBytes, boolean hasBadge, boolean showSecondary) {
        this.owner = owner;
        this.pcmData = pcmData;
        this.callSign = callSign;
        this.callLabel = callLabel;
        this.imageBytes = imageBytes;
        this.hasBadge = hasBadge;
        this.showSecondary = showSecondary;
    }

    @Override
    public void run() {
        // Peak of the 16-bit little-endian samples, scaled to a level from 0 to 10.
        int maxLevel = 0;
        int peakSample = 0;
        int index = 0;
        while (index < this.pcmData.length) {
            int sample = (this.pcmData[index + 1] << 8) + (this.pcmData[index] & 0xFF);
            if (sample > peakSample) {
                peakSample = sample;
                maxLevel = peakSample / 2700;
                if (maxLevel > 10) {
                    maxLevel = 10;
                }
            }
            index += 2;
        }
        Runnable iconTask = new BackgroundIconRunnable(maxLevel);
        this.owner.activity.runOnUiThread(iconTask);

        String channelPrefix = this.callSign.substring(3, 8);
        String channelLabel = this.callLabel;
        MainActivity.talkerName = channelLabel;
        MainActivity.talkerId = this.callSign;
        byte[] thumbnail = this.imageBytes;
        MainActivity.talkerPhoto = thumbnail;

        MainActivity.nameText.setText("" + channelLabel);
        MainActivity.codeText.setText(channelPrefix);
        MainActivity.signalIcon.setVisibility(View.VISIBLE);
        if (this.hasBadge) {
            MainActivity.signalIcon.setBackgroundResource(2131165502);
        } else {
            MainActivity.signalIcon.setBackgroundResource(2131165652);
        }
        if (this.showSecondary) {
            MainActivity.statusIcon.setVisibility(View.VISIBLE);
        } else {
            MainActivity.statusIcon.setVisibility(View.INVISIBLE);
        }
        MainActivity.channelTabButton.setTextColor(-260544);
        MainActivity.receiving = true;

        if (!MainActivity.lastTalkerId.equals(this.callSign)) {
            MainActivity.lastTalkerId = this.callSign;
            if (thumbnail == null) {
                MainActivity.avatarPreview.setImageBitmap(null);
                MainActivity.avatarPreview.setBackgroundResource(2131165656);
            }
        }

        if (thumbnail != null) {
            // Decode as a bitmap only when a thumbnail accompanies the call event.
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(thumbnail));
            MainActivity.avatarPreview.setBackgroundResource(2131165655);
            MainActivity.avatarPreview.setImageBitmap(bitmap);
        }
        MainActivity.avatarPreview.setVisibility(View.VISIBLE);

        if (MainActivity.scanToggle.isChecked() && MainActivity.channelJoined) {
            MainActivity.channelJoined = false;
            MainActivity.scanToggle.setChecked(false);
            MainActivity.sendAppInfo();
        }
    }
}
