/*
 * Empty final class; it holds no stored data and no methods.
 */
package app.storage;

public final class Snapshot {
}
