// Stand-in for the Play Store billing service interface: the stand-in store never has one.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzan {
    Bundle V4(String packageName, Bundle request, Bundle extras) throws RemoteException;

    Bundle d1(Bundle request, String packageName) throws RemoteException;

    Bundle x0(String packageName, String token, Bundle extras) throws RemoteException;

    Bundle z4(int version, String packageName, String type, String token, Bundle extras) throws RemoteException;

    Bundle K2(String packageName, String type, String token) throws RemoteException;

    Bundle v4(String packageName, String type, String token) throws RemoteException;
}
