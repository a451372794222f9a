/*
 * Carries the saved state of a suspended AsyncWorker operation: collector, flow, iterator, maps
 * and a label. On resume it stores the incoming result, sets the top bit of label while keeping
 * its lower bits, and re-enters owner.resume with itself.
 */
package app.coroutine;

import app.continuation.ContinuationBase;

import app.flow.Flow;

import java.util.Iterator;
import java.util.Map;

public final class StateMachineContinuation extends ContinuationBase {
    public Map savedValues;
    public Iterator iterator;
    public Collector collector;
    public Flow flow;
    public Map contextMap;
    public Object pendingValue;
    public Object result;
    public int label;
    public final AsyncWorker owner;

    public StateMachineContinuation(AsyncWorker owner, ContinuationBase c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
