// Stand-in for an AppLovin-packaged background task (here the EmojiCompat font load): does nothing.
package com.applovin.impl;

public class C0_2 implements Runnable {
    public C0_2(Object owner, Object config, Object executor, int kind) {
    }

    @Override
    public void run() {
    }
}
