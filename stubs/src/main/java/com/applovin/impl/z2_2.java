// Stand-in for an AppLovin mediated ad.
package com.applovin.impl;

public class z2_2 {
}
