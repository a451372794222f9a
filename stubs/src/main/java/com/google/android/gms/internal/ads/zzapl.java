// Stand-in for an AdMob app-event listener.
package com.google.android.gms.internal.ads;

public interface zzapl {
    void f(zzapq event);
}
