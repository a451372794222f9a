// Stand-in for AppCompat's MenuBuilder: named as a type only; the app builds no menu through it.
package androidx.appcompat.view.menu;

public class MenuBuilder {
}
