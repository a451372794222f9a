// Stand-in for WorkManager's StartStopToken: the token of one work id.
package S0;

import app.bridge.WorkInfoResult;

public class i_2 {
    public final WorkInfoResult id;

    public i_2(WorkInfoResult id) {
        this.id = id;
    }
}
