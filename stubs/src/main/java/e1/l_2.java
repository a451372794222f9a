// Stand-in for Play Billing's checked-response pair: result c and log code b.
package e1;

public final class l_2 {
    public final Object c;
    public final int b;

    public l_2(Object result, int code, int type) {
        this.c = result;
        this.b = code;
    }
}
