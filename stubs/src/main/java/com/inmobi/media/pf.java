// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;

public class pf {
    public static void a(AdConfig.WebAssetCacheConfig config, pf owner, Context context) {
    }
}
