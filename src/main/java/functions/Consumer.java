/*
 * Generic interface with a type parameter but no methods to implement.
 */
package functions;

public interface Consumer<T> {
}
