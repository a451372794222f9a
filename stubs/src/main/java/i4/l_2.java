// Stand-in for Kotlin's Function1: maps one value.
package i4;

public interface l_2 {
    Object invoke(Object value);
}
