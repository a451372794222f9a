// Stand-in for the ads SDK's environment set-up: nothing to prepare.
package ads;

public final class AdsEnvironment {
    public static void ensureReady() {
    }
}
