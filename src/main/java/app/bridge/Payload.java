/*
 * Empty final class with no fields or methods in this package.
 */
package app.bridge;

public final class Payload {
}
