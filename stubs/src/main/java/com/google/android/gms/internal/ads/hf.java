// Stand-in for the ExoPlayer loudness listener.
package com.google.android.gms.internal.ads;

import android.media.LoudnessCodecController;

public class hf implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
