/*
 * Callback that takes no argument and returns an Object result.
 */
package functions;

public interface Action {
    Object invoke();
}
