// Stand-in for an AdMob web view load listener.
package com.google.android.gms.internal.ads;

public interface zzcgg {
    void l(String url, int code, String description, boolean failed);
}
