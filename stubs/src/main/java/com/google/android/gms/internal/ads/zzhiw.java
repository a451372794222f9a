// Stand-in for an AdMob proto parse failure.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzhiw extends IOException {
}
