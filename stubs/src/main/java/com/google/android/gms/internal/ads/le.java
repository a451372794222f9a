// Stand-in for an ExoPlayer analytics collector: ignores listeners.
package com.google.android.gms.internal.ads;

public class le {
    public void a(zzot listener) {
    }
}
