/*
 * Marker interface with no methods, implemented by a_2 here.
 */
package app.platform;

public interface PlatformApi {
}
