// Stand-in for an AppLovin ad view listener.
package com.applovin.impl;

public class i_2 {
}
