// Stand-in for AndroidX's Insets: e is no inset.
package F;

public final class f_2 {
    /**
     * Carries no edge values here, unlike AndroidX Insets.
     */
    public static final f_2 e = new f_2();
}
