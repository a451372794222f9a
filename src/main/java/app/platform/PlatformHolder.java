/*
 * Picks one platform implementation when the class loads: a RandomSource when ReleaseInfo reports
 * a known SDK level below 34, otherwise a ModernPlatform, next to one shared DefaultPlatform
 * instance.
 */
package app.platform;

import app.release.ReleaseInfo;

import app.modern.ModernPlatform;

public abstract class PlatformHolder {

    public static final PlatformApi platform;
    public static final DefaultPlatform defaultInstance;

    static {
        defaultInstance = new DefaultPlatform();

        Integer sdkInt = ReleaseInfo.sdkInt;
        if (sdkInt != null && sdkInt < 34) {
            platform = new RandomSource();
        } else {
            platform = new ModernPlatform();
        }
    }

    public PlatformHolder() {
    }

    public PlatformHolder(int i) {
    }

}
