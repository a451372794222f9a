// Stand-in for an AdMob native ad: ignores settings.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbga {
    public void c1(Object scaleType) throws RemoteException {
    }

    public void m4(Object content) throws RemoteException {
    }
}
