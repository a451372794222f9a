/*
 * Enum that declares no constants and so has no values.
 */
package app.state;

public enum Stage {
}
