/*
 * Suspend lambda with two variants chosen by kind. Kind 0 takes a String and completes with Unit;
 * kind 1 takes a StatusMessage and returns true unless that message is an ErrorType. create builds
 * a fresh instance holding the argument in input, and invoke runs that instance at once with Unit
 * as the resumed value. Each body first passes the resumed value to ResultUtils.checkFailure.
 */
package app.flow;

import app.status.ErrorType;
import app.status.StatusMessage;
import app.util.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public Object input;

    public SuspendMapper(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultUtils.checkFailure(obj);
                String source = (String) this.input;
                return Unit.INSTANCE;
            }
            default: {
                ResultUtils.checkFailure(obj);
                // Example: an ErrorType message gives false, and any other StatusMessage gives
                // true, returned boxed.
                return !((StatusMessage) this.input instanceof ErrorType);
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SuspendMapper suspendMapper = new SuspendMapper(2, continuation, 0);
                suspendMapper.input = obj;
                return suspendMapper;
            }
            default: {
                SuspendMapper suspendMapper = new SuspendMapper(2, continuation, 1);
                suspendMapper.input = obj;
                return suspendMapper;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SuspendMapper suspendMapper = (SuspendMapper) create((String) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The result of kind 0 is discarded, and Unit is returned directly.
                suspendMapper.invokeSuspend(unit);
                return unit;
            default:
                return ((SuspendMapper) create((StatusMessage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
