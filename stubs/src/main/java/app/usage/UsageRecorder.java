// Stand-in for Firebase's heartbeat controller: recording usage does nothing.
package app.usage;

public class UsageRecorder {
    public void record() {
    }
}
