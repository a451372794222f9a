// Stand-in for WorkManager's Result.Retry.
package work;

public final class RetryResult {
}
