/*
 * Binder interface whose onInvalidated receives table names; DESCRIPTOR turns each dollar sign
 * into a dot.
 */
package app.shared;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
