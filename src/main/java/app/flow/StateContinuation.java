/*
 * Continuation for Processor.process. The resumed result is stored, the top bit of labelBits is
 * set while the lower bits stay, and process is re-entered with this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Processor source;
    public Object result;
    public int labelBits;
    public final Processor owner;

    public StateContinuation(Processor processor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
