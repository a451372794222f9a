/*
 * The thread switches the recorder on and off following active, which the activity and the
 * SessionTimers set; finished tracks the recorder's real state so startRecording and stop run once
 * per talk. Every block read goes through send, which alters samples, sets the level, compresses
 * and emits.
 */
package app.audio;

import android.media.AudioRecord;

import io.socket.client.Socket;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

import org.json.JSONObject;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * The push-to-talk sender: while active it records 16-bit mono PCM, writes the mic level (0..10)
 * to MainActivity.micLevel, deflates each block and emits it as "ptt". The thread lives as long
 * as this worker is the activity's streamer and then releases the recorder.
 */
public final class StreamingWorker implements Runnable {
    public MainActivity activity;
    public Socket socket;
    public AudioRecord recorder;
    public byte[] sendBuffer;
    public byte[] receiveBuffer;
    public Thread thread;
    public SessionTimer pressTimer;
    public SessionTimer releaseTimer;
    public SessionCallback callback;
    public int channel;
    public int mode;
    public volatile boolean active;
    /**
     * True while the recorder is stopped; it must be non-null before run starts, because the loop
     * unboxes it.
     */
    public volatile Boolean finished;
    public Boolean micEnabled;
    public Boolean sendEnabled;
    public Boolean playEnabled;
    public Boolean waiting;
    /**
     * Sine phase kept across blocks so the modulation continues without a jump between reads.
     */
    private double phase;

    @Override
    public final void run() {
        while (activity.streamer == this) {
            if (active) {
                if (finished) {
                    try {
                        recorder.startRecording();
                    } catch (IllegalStateException e) {
                        // A recorder that cannot start drops the talk back to inactive; finished
                        // stays true, so the stop branch is skipped next pass.
                        active = false;
                        activity.postUiUpdate(4);
                        continue;
                    }
                    finished = false;
                }
                long start = System.currentTimeMillis();
                int count = recorder.read(sendBuffer, 0, sendBuffer.length);
                if (count > 0) {
                    send(count);
                    // A recorder that answers at once (no real microphone) is paced to real time.
                    long rest = start + count * 500L / MainActivity.sampleRate - System.currentTimeMillis();
                    // Example: at 8000 Hz, 1600 bytes are 800 samples, 100 ms; if reading and
                    // sending took 30 ms, the thread sleeps 70 ms.
                    if (rest > 0) {
                        try {
                            Thread.sleep(rest);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            } else {
                // First pass after active turns false: stop the recorder once and zero the level
                // meter.
                if (!finished) {
                    recorder.stop();
                    finished = true;
                    MainActivity.micLevel = 0;
                }
                try {
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                }
            }
        }
        // Reached only after this worker is replaced, so each recorder is released by its own
        // thread.
        recorder.release();
    }

    private void send(int count) {
        int peak = 0;
        // Voices 1 and 2 of the voice changer (MainActivity.voiceEffect) ring-modulate the samples.
        double step = 2 * Math.PI * (MainActivity.voiceEffect == 1 ? 30 : 120) / MainActivity.sampleRate;
        for (int i = 0; i + 1 < count; i += 2) {
            int sample = (short) ((sendBuffer[i + 1] << 8) | (sendBuffer[i] & 0xff));
            if (MainActivity.voiceEffect != 0) {
                // The modulated value is written back little-endian over the original two bytes,
                // so what is compressed is the altered sound.
                sample = (int) (sample * Math.sin(phase += step));
                sendBuffer[i] = (byte) sample;
                sendBuffer[i + 1] = (byte) (sample >> 8);
            }
            peak = Math.max(peak, sample);
        }
        // Only positive peaks count: a peak of 13500 gives 5, and 27000 or more gives 10.
        MainActivity.micLevel = Math.min(peak / 2700, 10);
        // A fresh Deflater per block makes each payload a complete zlib stream; end() frees its
        // native memory.
        Deflater deflater = new Deflater();
        deflater.setInput(sendBuffer, 0, count);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(count);
        byte[] tmp = new byte[1024];
        while (!deflater.finished()) {
            out.write(tmp, 0, deflater.deflate(tmp));
        }
        deflater.end();
        // While disconnected the block is dropped, though micLevel was already updated.
        if (socket.connected()) {
            socket.emit("ptt", MainActivity.deviceId, channel, out.toByteArray(), Boolean.TRUE, MainActivity.userName,
                    MainActivity.idLocked, MainActivity.premium, MainActivity.channelScope,
                    MainActivity.hasAvatar ? MainActivity.avatarBytes : JSONObject.NULL, MainActivity.userGroup);
        }
    }

    /**
     * Release path: the hold-limit timer is cancelled and the 200 ms tail timer started, whose
     * finish clears active.
     */
    public final void stop() {
        pressTimer.cancel();
        releaseTimer.start();
    }
}
