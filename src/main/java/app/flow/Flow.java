/*
 * Marker interface that declares no members of its own.
 */
package app.flow;

public interface Flow {
}
