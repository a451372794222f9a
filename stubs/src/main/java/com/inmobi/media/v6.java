// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

public class v6 {
    public static void a(ec value, v6 owner, String name) {
    }
}
