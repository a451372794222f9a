// Stand-in for an AdMob database task.
package com.google.android.gms.internal.ads;

public interface zzfgm {
    Object a_5(Object db);
}
