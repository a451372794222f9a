// Stand-in for AndroidX Fragment: no parent, never added.
package j0;

public class p_2 {
    public p_2 v;

    public boolean r() {
        return false;
    }

    public void n() {
    }
}
