// Stand-in for an AppLovin ad.
package com.applovin.impl.sdk.ad;

public class b_2 {
}
