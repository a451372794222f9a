// Stand-in for an AppLovin ad.
package com.applovin.impl;

public class c2 {
}
