// Stand-in for AppCompat's delayed submenu opener: opening a hovered submenu is not needed here.
package app.runnable;

public class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object owner, next, item, menu;

    public TaggedRunnable(int kind, Object owner, Object next, Object item, Object menu, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
    }
}
