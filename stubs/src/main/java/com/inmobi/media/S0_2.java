// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

public class S0_2 {
    public static void a(S0_2 owner, Object action, Object consumer) {
    }
}
