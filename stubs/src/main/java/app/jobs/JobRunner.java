// Stand-in for a Firebase job runner: owns the executor jobs are submitted to.
package app.jobs;

import java.util.concurrent.ExecutorService;

public final class JobRunner {
    public final ExecutorService executor;

    public JobRunner(ExecutorService executor) {
        this.executor = executor;
    }
}
