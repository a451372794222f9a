/*
 * Final StatusMessage implementation with no fields or methods of its own.
 */
package app.status;

public final class ErrorType implements StatusMessage {
}
