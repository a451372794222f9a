// Stand-in for an AdMob offline-signal request proto: parses nothing.
package com.google.android.gms.internal.ads;

public class zzbbn$zzaf$zza {
    public static zzbbn$zzaf$zza T(byte[] data) throws zzhiw {
        throw new zzhiw();
    }

    public long R() {
        return 0L;
    }

    public zzbbn$zzq S() {
        return null;
    }
}
