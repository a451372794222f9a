// Stand-in for Google's transport schedule callback: a marker type here.
package app.callback;

public class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }
}
