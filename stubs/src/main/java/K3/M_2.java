// Stand-in for the Firebase transport's runtime lookup: hands back the holder's value.
package K3;

public final class M_2 {
    public static Object a;

    public static Object a(Object holder) {
        return holder;
    }
}
