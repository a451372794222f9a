// Stand-in for an ad load failure (here always "no fill").
package com.google.android.gms.ads;

public class LoadAdError {
    public LoadAdError(int code, String message) {
    }
}
