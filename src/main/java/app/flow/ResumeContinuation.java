/*
 * Continuation for ResumeHandler.handle. It records the resumed result, sets the top bit of
 * labelBits without touching the lower bits, and calls handle with a null first argument and
 * itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ResumeHandler owner;

    public ResumeContinuation(ResumeHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
