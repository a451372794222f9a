/*
 * Holds one pure mapping with no instances: transition(1) gives 0, transition(3) gives 2, and any
 * other input, such as 0, gives 1.
 */
package state;

public final class StateHelper {
    private StateHelper() {
    }

    /** Iterator state 1 (pending) gives 0, 3 (ended) gives 2, any other state 1 (fetch next). */
    public static int transition(int state) {
        return state == 1 ? 0 : state == 3 ? 2 : 1;
    }
}
