// Stand-in for Play services' certificate interface: a hash and the wrapped bytes.
package com.google.android.gms.common.internal;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzaa {
    IObjectWrapper Q() throws RemoteException;

    int zzc() throws RemoteException;
}
