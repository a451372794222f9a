// Stand-in for Kotlin's KProperty as the optimiser renamed it: a marker type here.
package p4;

public interface i_2 {
}
