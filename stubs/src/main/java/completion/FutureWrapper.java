// Stand-in for WorkManager's future holder: wraps one future.
package completion;

import java.util.concurrent.Future;

public final class FutureWrapper {
    public final Future future;

    public FutureWrapper(Future future) {
        this.future = future;
    }
}
