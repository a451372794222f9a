/*
 * Continuation for a suspend call into ResultProcessor.process. It stores the resumed result and
 * ORs Integer.MIN_VALUE into labelBits, which sets only the top bit and keeps the lower label
 * bits. It then re-enters process with itself.
 */
package app.flow;

import app.state.Stage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object pending;
    public Stage state;
    public Object result;
    public int labelBits;
    public final ResultProcessor owner;

    public ResultContinuation(ResultProcessor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
