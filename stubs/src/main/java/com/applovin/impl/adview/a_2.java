// Stand-in for the AppLovin ad view controller: does nothing.
package com.applovin.impl.adview;

public class a_2 {
    public static void o(a_2 owner, String a, String b) {
    }
}
