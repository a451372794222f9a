// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

public class Fa {
    public static void a(Object consumer, Fa owner, za value) {
    }
}
