// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import org.json.JSONObject;

public class Ab {
    public static void a(Ab owner, a7 event, JSONObject data) {
    }
}
