// Stand-in for an ExoPlayer media metrics listener.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public class zzot {
    public final PlaybackSession d;

    public zzot(Context context, PlaybackSession session) {
        this.d = session;
    }
}
