package app.walkie.callbacks;

import android.media.AudioTrack;
import android.os.CountDownTimer;

import io.socket.emitter.Emitter;

import app.shared.UiUpdateTask;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Listener for incoming audio packets. Arguments are read by position: 0 sender id, 2 encoded
 * audio, 3 play flag, 4 sender name, 5 sender's lock flag, 6 sender's premium flag, 8 avatar
 * bytes, 9 the sender's version code. A wrong type at any of these throws ClassCastException,
 * and a null Boolean or Integer throws NullPointerException.
 */
public final class AudioPlaybackListener implements Emitter.Listener {
    public final MainActivity activity;

    public AudioPlaybackListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles incoming audio data. Plays the audio through AudioTrack
     * and updates the UI with the sender's details.
     */
    @Override
    public void call(Object... args) {
        CountDownTimer timer = activity.pendingTimer;

        // While connecting, the packet is dropped. Recording and playback state are cleared before
        // UI task 17 is queued, so the task sees the cleared flags.
        if (MainActivity.inChannel) {
            // Reset UI and state if we are in the middle of connecting
            activity.streamer.stop();
            MainActivity.micLevel = 0;
            MainActivity.ready = false;
            MainActivity.ended = false;

            activity.runOnUiThread(new UiUpdateTask(17, this));
            return;
        }

        // Extract basic info from args
        String senderId = (String) args[0];
        Object payload = args[2];
        // A non-byte payload is ignored before the other arguments are cast, so a malformed packet
        // leaves the player and timer untouched.
        if (!(payload instanceof byte[])) {
            return;
        }
        byte[] rawAudioData = MainActivity.inflate((byte[]) payload);
        boolean playAudio = (Boolean) args[3];
        String senderName = (String) args[4];
        boolean senderLocked = (Boolean) args[5];
        boolean senderPremium = (Boolean) args[6];
        byte[] avatarData = (byte[]) args[8];
        int versionCode = (Integer) args[9]; // read but unused

        if (playAudio) {
            // If user is not muted, play the incoming audio
            if (!MainActivity.muted) {
                // Write to AudioTrack
                if (activity.audioPlayer != null) {
                    try {
                        // The data is queued before play() is called, so playback starts with
                        // audio already buffered.
                        activity.audioPlayer.track.write(
                                rawAudioData, 0, rawAudioData.length);
                        activity.audioPlayer.track.getPlaybackHeadPosition();
                    } catch (Exception e) {
                        e.toString();
                    }
                }

                // Start/resume playback
                if (activity.audioPlayer != null &&
                        activity.audioPlayer.track != null) {
                    try {
                        // play() is called only when the track is not already playing, so packets
                        // arriving during playback just append data.
                        if (activity.audioPlayer.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                            activity.audioPlayer.track.play();
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }

                // Update the UI with the sender's name, id and avatar on UI thread
                activity.runOnUiThread(
                        new CallInfoUpdater(
                                this,
                                rawAudioData,
                                senderId,
                                senderName,
                                avatarData,
                                senderLocked,
                                senderPremium
                        )
                );

                // Restart the receive timer
                if (timer != null) {
                    // Cancel then start restarts the countdown from its full length. The timer can
                    // only finish after a gap with no audio packets.
                    timer.cancel();
                    timer.start();
                }
            } else {
                // If the user is muted, do NOT play the audio
                if (activity.audioPlayer != null &&
                        activity.audioPlayer.track != null &&
                        activity.audioPlayer.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    // When muted, this packet is not written, and a playing track is paused rather
                    // than stopped.
                    activity.audioPlayer.track.pause();
                }
                // Cancel the receive timer
                if (timer != null) {
                    // With the timer cancelled, its finish action does not run while muted.
                    timer.cancel();
                }
            }
        }
    }
}
