// Stand-in for an AdMob future callback.
package com.google.android.gms.internal.ads;

public interface zzgoq {
    void d(Object result);

    void j(Throwable error);
}
