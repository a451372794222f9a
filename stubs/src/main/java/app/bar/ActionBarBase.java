// Stand-in for AppCompat's ActionBar: the base of the activity's action bars.
package app.bar;

public abstract class ActionBarBase {

    public void dispose() {
    }
}
