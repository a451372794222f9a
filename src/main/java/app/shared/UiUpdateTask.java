/*
 * All branches touch views, so each instance must run on the main thread; mode picks both the job
 * and the type owner is cast to. Cases 13 and 14 reach their activity through an
 * AudioRecordThread, 17 through an AudioPlaybackListener, and any other mode treats owner as JPEG
 * bytes.
 */
package app.shared;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import app.walkie.callbacks.AudioPlaybackListener;
import app.walkietalkie.callbacks.AudioRecordThread;
import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.message.Receive_Message_Activity;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;
import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * UI-thread steps: 13 and 14 poll the receive / send message screens, 16 moves the splash on,
 * 17 ends our own talk when another talker came first, 18 shows a received video frame.
 */
public final class UiUpdateTask implements Runnable {
    public final int mode;
    public final Object owner;

    public UiUpdateTask(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 13: {
                Receive_Message_Activity activity = (Receive_Message_Activity) ((AudioRecordThread) owner).activity;
                // The animation is hidden only when playback has stopped and the view exists; a
                // null view is left alone.
                if (!activity.isPlaying && activity.animationView != null) {
                    activity.animationView.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 14: {
                Send_Message_Activity activity = (Send_Message_Activity) ((AudioRecordThread) owner).activity;
                // Outside recording the timer text keeps whatever it last showed.
                if (activity.isRecording) {
                    activity.timerText.setVisibility(View.VISIBLE);
                    activity.timerText.setText(String.valueOf(activity.secondsLeft));
                }
                break;
            }
            case 16: {
                SplashActivity activity = (SplashActivity) owner;
                // A splash that is already finishing skips the ad load rather than starting one
                // for a closing screen.
                if (!activity.isFinishing()) {
                    activity.loadInterstitialAd();
                }
                break;
            }
            case 17: {
                MainActivity activity = ((AudioPlaybackListener) owner).activity;
                // Both push-to-talk buttons go back to their idle drawables before streaming is
                // stopped.
                MainActivity.pttAudioButton.setBackgroundResource(R.drawable.ptt_audio);
                MainActivity.pttVideoButton.setBackgroundResource(R.drawable.ptt_video);
                activity.stopStreaming();
                activity.postUiUpdate(1);
                break;
            }
            default: {
                // Default covers mode 18 and any other unlisted mode.
                byte[] jpeg = (byte[]) owner;
                Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                // Undecodable bytes give null, leaving the previous preview frame on screen.
                if (frame == null) {
                    return;
                }
                Matrix matrix = new Matrix();
                // A 270 degree turn swaps the sides, so a 640 by 480 frame is shown as 480 by 640;
                // filtering smooths the result.
                matrix.postRotate(270.0f);
                MainActivity.previewIcon.setImageBitmap(Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true));
                MainActivity.previewIcon.setVisibility(View.VISIBLE);
                MainActivity.gifView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
