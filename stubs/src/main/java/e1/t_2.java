// Stand-in for Play Billing's log-detail helper: the exception's name, or null.
package e1;

public final class t_2 {
    public static String a(Exception e) {
        return e == null ? null : e.getClass().getSimpleName();
    }
}
