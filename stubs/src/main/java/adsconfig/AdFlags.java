// Stand-in for the ads SDK's flags: every flag is off.
package adsconfig;

public final class AdFlags {
    public static final Flag userAgentFlag = new Flag();

    public static final class Flag {
        public boolean isEnabled() {
            return false;
        }
    }
}
