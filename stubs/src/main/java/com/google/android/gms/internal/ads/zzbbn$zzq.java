// Stand-in for an AdMob proto boolean.
package com.google.android.gms.internal.ads;

public enum zzbbn$zzq {
    ENUM_TRUE
}
