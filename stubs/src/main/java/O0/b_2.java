// Stand-in for an ads overlay callback: told of an overlay event.
package O0;

public interface b_2 {
    void l(String s1, int i, String s2, boolean z);
}
