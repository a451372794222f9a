// Stand-in for AndroidX FragmentStrictMode's policy: the empty (lax) policy.
package app.fragment.guard;

public final class ReuseTracker {
    public static final ReuseTracker EMPTY = new ReuseTracker();
}
