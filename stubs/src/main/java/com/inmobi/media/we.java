// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

public class we {
    public static void a(S0_2 value, we owner, InMobiAdRequestStatus status) {
    }
}
