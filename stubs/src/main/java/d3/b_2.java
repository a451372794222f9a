// Stand-in for Play Billing's purchases answer: result c and purchase list b.
package d3;

import java.util.List;

public final class b_2 {
    public final Object c;
    public final List b;

    public b_2(Object result, int code, List list) {
        this.c = result;
        this.b = list;
    }
}
