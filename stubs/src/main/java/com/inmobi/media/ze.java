// Stand-in for InMobi unified ids: none.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public class ze {
    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) {
    }
}
