// Stand-in for an AdMob precondition check: checks nothing.
package com.google.android.gms.internal.ads;

public class zzghc {
    public static void f(boolean state) {
    }
}
