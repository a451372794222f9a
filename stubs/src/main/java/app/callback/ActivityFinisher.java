// Stand-in for an SDK activity that finishes on back: a back gesture does nothing.
package app.callback;

public class ActivityFinisher {
    public void finishOnBack() {
    }
}
