/*
 * Holds one compile-time int constant, FLAG; the class cannot be instantiated.
 */
package app.constants;

public final class Constants {
    public static final int FLAG = 0;

    private Constants() {
    }
}
