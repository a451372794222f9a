// Stand-in for a library holder merged into ResultToastRunnable kind 1: holds the callback it forwards to.
package lifecycle;

public class ActivityResultHolder {
    public ActivityResizeCallback callback;
}
