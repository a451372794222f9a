// Stand-in for an obfuscated progress value type: a marker type here.
package R0;

public final class h {
}
