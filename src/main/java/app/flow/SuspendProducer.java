/*
 * Suspend lambda with two variants chosen by kind, each returning or logging the value fixed in
 * payload at construction. Kind 0 returns the captured ScanResult. Kind 1 gets the Logger and
 * stringifies the captured Payload, then completes with Unit. create copies this payload into a
 * new instance and ignores its first argument. invoke casts its argument to ScanResult or
 * Snapshot, so an argument of the wrong type throws ClassCastException even though it is not used.
 */
package app.flow;

import app.bridge.Payload;
import app.logging.Logger;
import app.storage.Snapshot;
import app.util.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class SuspendProducer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object payload;

    public SuspendProducer(Object obj, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object captured = this.payload;
        switch (this.kind) {
            case 0:
                ResultUtils.checkFailure(obj);
                return (ScanResult) captured;
            default:
                ResultUtils.checkFailure(obj);
                Payload value = (Payload) captured;
                Logger logger = Logger.get();
                Objects.toString(value);
                logger.getClass();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // obj is ignored; the new instance reuses this instance's payload.
                return new SuspendProducer((ScanResult) this.payload, continuation, 0);
            default:
                return new SuspendProducer((Payload) this.payload, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((SuspendProducer) create((ScanResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // The cast checks only the argument's type; the new instance still carries this
                // instance's Payload, and Unit is returned whatever invokeSuspend yields.
                SuspendProducer suspendProducer = (SuspendProducer) create((Snapshot) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendProducer.invokeSuspend(unit);
                return unit;
        }
    }
}
