/*
 * Marker interface with no members in the runtime package.
 */
package app.runtime;

public interface ContextElement {
}
