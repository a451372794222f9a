// Stand-in for the measurement service: returns nothing.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class zzgb {
    public List E4(String origin, String name, zzr app) throws RemoteException {
        return new ArrayList();
    }

    public List q1(String app, String origin, String name) throws RemoteException {
        return new ArrayList();
    }
}
