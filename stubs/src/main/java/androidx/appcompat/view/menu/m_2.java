// Stand-in for AppCompat's MenuBuilder under its optimised name: the same type as MenuBuilder.
package androidx.appcompat.view.menu;

public class m_2 extends MenuBuilder {
}
