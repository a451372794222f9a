/*
 * Marker interface with no members, implemented by ErrorType here.
 */
package app.status;

public interface StatusMessage {
}
