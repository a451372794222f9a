/*
 * Final PlatformHolder subclass that adds nothing to what it inherits.
 */
package app.platform;

public final class DefaultPlatform extends PlatformHolder {
}
