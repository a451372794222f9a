/*
 * Holder for the AudioTrack that ConfigApplyTask builds, stops and releases.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Holds the stream track that plays the inflated 16-bit mono PCM of the talkers heard.
 */
public final class AudioPlayer {
    /**
     * Computed once at class load, from whatever sampleRate held then.
     */
    public static final int minSize = AudioTrack.getMinBufferSize(MainActivity.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    public AudioTrack track;
}
