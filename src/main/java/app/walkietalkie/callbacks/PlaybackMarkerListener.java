/*
 * Callback attached to an AudioTrack that ends playback when its notification marker is reached.
 * Mode 0 resets a Receive_Message_Activity's playback state itself, while other modes hand off to
 * Send_Message_Activity.stopPlayback, so the activity passed in must match the mode. Periodic
 * notifications are ignored for every mode.
 */
package app.walkietalkie.callbacks;

import android.app.Activity;
import android.media.AudioTrack;
import android.view.View;

import masih.vahida.privatewalkietalkie.extra.message.Receive_Message_Activity;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;

public final class PlaybackMarkerListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final Activity activity;
    public final int mode;

    public PlaybackMarkerListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onMarkerReached(AudioTrack audioTrack) {
        switch (this.mode) {
            case 0:
                // Casting throws ClassCastException if mode 0 is paired with any other kind of
                // activity.
                Receive_Message_Activity activity = (Receive_Message_Activity) this.activity;
                activity.animationView.setVisibility(View.INVISIBLE);
                activity.isPlaying = false;
                // The track is paused and stopped but not released here; the next play in
                // ReceiveMessageClickListener releases it before making a new one.
                activity.audioPlayer.pause();
                activity.audioPlayer.stop();
                return;
            default:
                Send_Message_Activity.stopPlayback((Send_Message_Activity) this.activity);
        }
    }

    @Override
    public final void onPeriodicNotification(AudioTrack audioTrack) {
        switch (this.mode) {
            case 0:
            default:
        }
    }
}
