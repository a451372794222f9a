// Stand-in for the AdMob mediation initializer.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public class zzdux {
    public WeakReference<Context> g = new WeakReference<>(null);
    public Context f;
}
