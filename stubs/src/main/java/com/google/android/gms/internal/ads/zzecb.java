// Stand-in for the AdMob offline-signal store.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class zzecb {
    public zzbbh a;
    public Context b;
    public VersionInfoParcel c;
}
