// Stand-in for Play services' ConnectionResult: the status codes and the success result e.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 9;
    public static final ConnectionResult e = new ConnectionResult(SUCCESS);

    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    public boolean B() {
        return code == SUCCESS;
    }
}
