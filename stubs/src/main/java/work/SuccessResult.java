// Stand-in for WorkManager's Result.Success: carries the output data.
package work;

public final class SuccessResult {
    public final Object output;

    public SuccessResult(Object output) {
        this.output = output;
    }
}
