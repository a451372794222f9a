/*
 * One-method interface taking a StateContinuation and returning any Object.
 */
package app.flow;

public interface Processor {
    Object process(StateContinuation continuation);
}
