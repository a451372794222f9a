/*
 * Abstract Kotlin coroutine continuation that passes its completion continuation to
 * ContinuationImpl unchanged.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(ContinuationBase completion) {
        super(completion);
    }
}
