// Stand-in for EmojiCompat: never configured here (k).
package e0;

public class i_2 {
    public static volatile i_2 k;

    public static i_2 a() {
        return k;
    }

    public void c() {
    }
}
