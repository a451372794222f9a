// Stand-in for AppLovin ad loading: does nothing.
package com.applovin.impl;

import java.util.List;

public class d2_2 {
    public static void b(d2_2 owner, c2 ad, List ads) {
    }
}
