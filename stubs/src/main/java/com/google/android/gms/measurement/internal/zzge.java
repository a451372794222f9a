// Stand-in for a measurement trigger-URI callback.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import java.util.List;

public class zzge {
    public void a0(List uris) throws RemoteException {
    }
}
