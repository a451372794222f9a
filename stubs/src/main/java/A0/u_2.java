// Stand-in for Play Billing's SKU-details answer: code b, message d, list c.
package A0;

import java.util.List;

public final class u_2 {
    public final int b;
    public final Object d;
    public final Object c;

    public u_2(int code, String message, List list) {
        this.b = code;
        this.d = message;
        this.c = list;
    }
}
