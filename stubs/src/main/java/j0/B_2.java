// Stand-in for AndroidX FragmentManager's logging switch: logging is off.
package j0;

public final class B_2 {
    public static boolean F(int level) {
        return false;
    }
}
