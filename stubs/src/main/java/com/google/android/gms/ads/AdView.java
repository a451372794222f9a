// Stand-in for the banner view: an empty view; loading (a) finds no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request, where the SDK would load an ad.
     */
    public void a(AdRequest request) {
    }
}
