// Stand-in for native ad media content.
package com.google.android.gms.ads;

public interface MediaContent {
}
