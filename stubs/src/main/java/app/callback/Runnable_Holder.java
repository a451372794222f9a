// Stand-in for AndroidX's back-callback holder: a back gesture does nothing.
package app.callback;

public class Runnable_Holder {
    public void handleBack() {
    }
}
