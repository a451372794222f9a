// Stand-in for an AdMob JSON request body writer.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface zzbfi {
    void i(JsonWriter writer) throws IOException;
}
