// Stand-in for AppCompat's MenuPresenter: only its Callback, told when a menu closes or opens a submenu.
package androidx.appcompat.view.menu;

public interface MenuPresenter {

    interface Callback {

        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
