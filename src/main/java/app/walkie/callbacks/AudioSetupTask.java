package app.walkie.callbacks;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.view.View;

import app.audio.PlaybackHolder;
import app.audio.RecordingSession;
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
        MainActivity.socket.io().timeout(timeout);
        MainActivity.socket.io().reconnectionDelay(baseDelay);
        MainActivity.socket.io().reconnectionDelayMax(maxDelay);
        CameraPreviewActivity streamer = MainActivity.cameraStreamer;
        streamer.frameInterval = this.param5;
        streamer.jpegQuality = this.param6;
        MainActivity.initializeCamera();

        if (this.param7) {
            owner.activity.startAudio();
        } else {
            PlaybackHolder oldPlayback = owner.activity.playback;
            if (oldPlayback != null) {
                AudioTrack track = oldPlayback.track;
                if (track != null) {
                    if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        track.stop();
                    }
                    track.release();
                }
                owner.activity.playback = null;
            }
            MainActivity parent = owner.activity;
            PlaybackHolder holder = new PlaybackHolder();
            holder.track = new AudioTrack(AudioManager.STREAM_MUSIC, MainActivity.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, PlaybackHolder.minSize * 5, AudioTrack.MODE_STREAM);
            parent.playback = holder;

            RecordingSession oldRecording = owner.activity.recording;
            if (oldRecording != null) {
                oldRecording.running = false;
                MainActivity.videoIcon.setVisibility(View.INVISIBLE);
                oldRecording.ready = true;
                oldRecording.timerOn.cancel();
                oldRecording.timerOff.cancel();
                owner.activity.recording = null;
            }

            RecordingSession newRecording = new RecordingSession();
            newRecording.running = false;
            newRecording.socket = MainActivity.socket;
            Boolean off = false;
            newRecording.micEnabled = off;
            newRecording.sendEnabled = off;
            newRecording.playEnabled = off;
            newRecording.waiting = off;
            newRecording.ready = true;
            newRecording.mode = 1;
            newRecording.callback = new SessionCallback(newRecording);
            newRecording.timerOn = new SessionTimer(newRecording, 0);
            newRecording.timerOff = new SessionTimer(newRecording, 1);
            newRecording.activity = owner.activity;

            int bufferSize = AudioRecord.getMinBufferSize(MainActivity.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            newRecording.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, MainActivity.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 4);
            newRecording.sendBuffer = new byte[bufferSize * 4];
            newRecording.receiveBuffer = new byte[bufferSize * 4];
            owner.activity.recording = newRecording;
        }
    }
}
