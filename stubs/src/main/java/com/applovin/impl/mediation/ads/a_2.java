// Stand-in for AppLovin MAX ad internals.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
