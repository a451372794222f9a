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

public final class AudioSetupTask implements Runnable {
    public final ConfigListener owner;
    public final int timeout;
    public final int baseDelay;
    public final int maxDelay;
    public final int param5;
    public final int param6;
    public final boolean param7;

    public AudioSetupTask(ConfigListener owner, int timeout, int baseDelay, int maxDelay, int param5, int param6, boolean param7) {
        this.owner = owner;
        this.timeout = timeout;
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
        this.param5 = param5;
        this.param6 = param6;
        this.param7 = param7;
    }

    @Override
    public void run() {
        MainActivity.updateMenuText(); // the hold-limit notice names the limits just received
        MainActivity.socket.io().timeout(timeout);
        MainActivity.socket.io().reconnectionDelay(baseDelay);
        MainActivity.socket.io().reconnectionDelayMax(maxDelay);
        CameraPreviewActivity streamer = MainActivity.cameraPreview;
        streamer.frameInterval = this.param5;
        streamer.jpegQuality = this.param6;
        MainActivity.initializeCamera();

        if (this.param7) {
            owner.activity.resetState();
        } else {
            AudioPlayer oldPlayback = owner.activity.audioPlayer;
            if (oldPlayback != null) {
                AudioTrack track = oldPlayback.track;
                if (track != null) {
                    if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        track.stop();
                    }
                    track.release();
                }
                owner.activity.audioPlayer = null;
            }
            MainActivity parent = owner.activity;
            AudioPlayer holder = new AudioPlayer();
            holder.track = new AudioTrack(AudioManager.STREAM_MUSIC, MainActivity.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioPlayer.minSize * 5, AudioTrack.MODE_STREAM);
            parent.audioPlayer = holder;

            StreamingWorker oldRecording = owner.activity.streamer;
            if (oldRecording != null) {
                oldRecording.active = false;
                MainActivity.videoIcon.setVisibility(View.INVISIBLE);
                oldRecording.finished = true;
                oldRecording.pressTimer.cancel();
                oldRecording.releaseTimer.cancel();
                owner.activity.streamer = null;
            }

            StreamingWorker newRecording = new StreamingWorker();
            newRecording.active = false;
            newRecording.socket = MainActivity.socket;
            Boolean off = false;
            newRecording.micEnabled = off;
            newRecording.sendEnabled = off;
            newRecording.playEnabled = off;
            newRecording.waiting = off;
            newRecording.finished = true;
            newRecording.mode = 1;
            newRecording.callback = new SessionCallback(newRecording);
            newRecording.pressTimer = new SessionTimer(newRecording, 0);
            newRecording.releaseTimer = new SessionTimer(newRecording, 1);
            newRecording.activity = owner.activity;

            int bufferSize = AudioRecord.getMinBufferSize(MainActivity.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            newRecording.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, MainActivity.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 4);
            newRecording.sendBuffer = new byte[bufferSize * 4];
            newRecording.receiveBuffer = new byte[bufferSize * 4];
            owner.activity.streamer = newRecording;
        }
    }
}
