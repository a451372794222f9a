/*
 * Applies the settings given to the constructor: socket timeout and reconnection delays, camera
 * frame interval and JPEG quality, then either a full reset when powerOff is set or a rebuild of
 * the audio player and push-to-talk streamer. The old player and streamer are shut down before
 * their replacements are stored, and the new streamer is fully wired before it becomes
 * activity.streamer.
 */
package app.walkie.callbacks;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.view.View;

import app.audio.AudioPlayer;
import app.audio.StreamingWorker;
import app.audio.SessionCallback;
import app.audio.SessionTimer;
import app.connect.CameraPreviewActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ConfigApplyTask implements Runnable {
    public final ConfigListener owner;
    public final int timeout;
    public final int baseDelay;
    public final int maxDelay;
    public final int frameInterval;
    public final int jpegQuality;
    public final boolean powerOff;

    public ConfigApplyTask(ConfigListener owner, int timeout, int baseDelay, int maxDelay, int frameInterval, int jpegQuality, boolean powerOff) {
        this.owner = owner;
        this.timeout = timeout;
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
        this.frameInterval = frameInterval;
        this.jpegQuality = jpegQuality;
        this.powerOff = powerOff;
    }

    @Override
    public void run() {
        MainActivity.updateMenuText(); // the hold-limit notice names the limits just received
        // All three socket values are milliseconds for the manager: baseDelay 1000 waits one
        // second before the first reconnection attempt.
        MainActivity.socket.io().timeout(timeout);
        MainActivity.socket.io().reconnectionDelay(baseDelay);
        MainActivity.socket.io().reconnectionDelayMax(maxDelay);
        CameraPreviewActivity camera = MainActivity.cameraPreview;
        camera.frameInterval = this.frameInterval;
        camera.jpegQuality = this.jpegQuality;
        MainActivity.initializeCamera();

        if (this.powerOff) {
            owner.activity.resetState();
        } else {
            AudioPlayer oldPlayer = owner.activity.audioPlayer;
            if (oldPlayer != null) {
                AudioTrack track = oldPlayer.track;
                if (track != null) {
                    // Stop is called only on a playing track, then release frees it either way.
                    if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        track.stop();
                    }
                    track.release();
                }
                owner.activity.audioPlayer = null;
            }
            AudioPlayer player = new AudioPlayer();
            player.track = new AudioTrack(AudioManager.STREAM_MUSIC, MainActivity.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioPlayer.minSize * 5, AudioTrack.MODE_STREAM);
            owner.activity.audioPlayer = player;

            // Setting streamer to null ends the old worker's loop, after which its thread releases
            // its own recorder.
            StreamingWorker oldRecording = owner.activity.streamer;
            if (oldRecording != null) {
                oldRecording.active = false;
                MainActivity.videoIcon.setVisibility(View.INVISIBLE);
                oldRecording.finished = true;
                // Cancelling both timers keeps a pending hold-limit or tail finish from acting on
                // the discarded worker.
                oldRecording.pressTimer.cancel();
                oldRecording.releaseTimer.cancel();
                owner.activity.streamer = null;
            }

            // Boxed flags are set explicitly because run unboxes finished; the worker starts idle,
            // with its recorder counted as stopped.
            StreamingWorker newRecording = new StreamingWorker();
            newRecording.active = false;
            newRecording.socket = MainActivity.socket;
            newRecording.micEnabled = false;
            newRecording.sendEnabled = false;
            newRecording.playEnabled = false;
            newRecording.waiting = false;
            newRecording.finished = true;
            newRecording.mode = 1;
            newRecording.callback = new SessionCallback(newRecording);
            // Timers are built now, so they take the current maxPttSeconds.
            newRecording.pressTimer = new SessionTimer(newRecording, 0);
            newRecording.releaseTimer = new SessionTimer(newRecording, 1);
            newRecording.activity = owner.activity;

            // Example: a minimum of 1280 bytes gives a 5120-byte recorder buffer and sendBuffer,
            // so one read can fill the whole send block.
            int bufferSize = AudioRecord.getMinBufferSize(MainActivity.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            newRecording.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, MainActivity.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 4);
            newRecording.sendBuffer = new byte[bufferSize * 4];
            newRecording.receiveBuffer = new byte[bufferSize * 4];
            // Published last, after every field is set, so the new worker is complete once
            // visible.
            owner.activity.streamer = newRecording;
        }
    }
}
