/*
 * Same shape as Processor, but its method takes a ResultContinuation.
 */
package app.flow;

public interface ResultProcessor {
    Object process(ResultContinuation continuation);
}
