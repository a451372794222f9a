/*
 * Abstract class with no members, usable only through subclasses.
 */
package app.transport;

public abstract class TransportDescriptor {
}
