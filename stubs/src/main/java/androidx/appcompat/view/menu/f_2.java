// Stand-in for AppCompat's cascading menu entry: the menu it shows.
package androidx.appcompat.view.menu;

public class f_2 {
    public m_2 b;
}
