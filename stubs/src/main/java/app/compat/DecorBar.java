// Stand-in for AppCompat's WindowDecorActionBar: the action bar a theme with a window action bar gives.
package app.compat;

import app.bar.ActionBarBase;

public class DecorBar extends ActionBarBase {
}
