// Stand-in for Play services' compound API client: the state its connection callbacks update.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }

    public final Lock l = new ReentrantLock();
    public boolean k;
    public Callbacks c;
    public Callbacks d;
    public ConnectionResult i;
    public ConnectionResult j;
    public Bundle h;

    public static void h(a_2 client, int cause) {
    }

    public static void i(a_2 client) {
    }
}
