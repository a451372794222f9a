/*
 * Receives a value plus a ResumeContinuation and returns an Object result.
 */
package app.flow;

public interface ResumeHandler {
    Object handle(Object value, ResumeContinuation continuation);
}
