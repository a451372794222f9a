// Stand-in for the Firebase task that runs one job: running it does nothing.
package app.task;

import app.jobs.JobRunner;
import app.jobs.JobSpec;

public final class RunJobTask implements Runnable {
    public final JobRunner runner;
    public final JobSpec spec;

    public RunJobTask(JobRunner runner, JobSpec spec) {
        this.runner = runner;
        this.spec = spec;
    }

    @Override
    public void run() {
    }
}
