/*
 * Empty final class; it carries no fields or methods.
 */
package app.flow;

public final class ScanResult {
}
