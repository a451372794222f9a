// Stand-in for an AdMob click-attribution callback: its owner.
package app.ads;

public class AdCallback {
    public Object owner;
}
