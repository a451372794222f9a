// Stand-in for Kotlin's NoWhenBranchMatchedException as WorkManager throws it.
package errors;

public final class UnmatchedOutcomeException extends RuntimeException {
}
