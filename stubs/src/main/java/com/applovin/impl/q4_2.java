// Stand-in for an AppLovin web view client.
package com.applovin.impl;

public class q4_2 {
}
