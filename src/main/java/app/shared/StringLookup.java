/*
 * Small string helpers: wrap(5, "[", "]") gives "[5]", concat(3, "item") gives "item3",
 * estimateLength(2, "abc") gives 5.
 */
package app.shared;

public final class StringLookup {
    private StringLookup() {
    }

    public static int estimateLength(int extra, String s) {
        return s.length() + extra;
    }

    /**
     * This and appendIndent append to the caller's builder, so its contents grow, then return all
     * of it as a string.
     */
    public static String appendTail(StringBuilder sb, long value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendIndent(StringBuilder sb, String indent, String more) {
        return sb.append(indent).append(more).toString();
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(int index, String prefix) {
        return prefix + index;
    }
}
