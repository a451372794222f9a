// Stand-in for a Firebase job description: a marker type here.
package app.jobs;

public final class JobSpec {
}
