// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import java.util.Map;

public class Pd {
    public static void c(String url, Map headers, Td listener) {
    }
}
