/*
 * Enum that declares no constants, so it has no values.
 */
package app.mode;

public enum Mode {
}
