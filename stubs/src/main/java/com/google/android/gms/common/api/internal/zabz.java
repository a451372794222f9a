// Stand-in for Play services' compound-client callbacks: suspended, connected, failed.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

public interface zabz {
    void g(int cause);

    void h(Bundle bundle);

    void n(ConnectionResult result);
}
