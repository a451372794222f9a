/*
 * Single-method callback that receives a StateMachineContinuation and returns any Object.
 */
package app.coroutine;

public interface AsyncWorker {
    Object resume(StateMachineContinuation continuation);
}
