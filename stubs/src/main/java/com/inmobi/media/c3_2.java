// Stand-in for InMobi internals: give nothing.
package com.inmobi.media;

public class c3_2 {
    public static Object a(Object source, Object target) {
        return null;
    }
}
