// Stand-in for a Dagger/javax Provider: yields a value.
package v1;

public interface b_2 {
    Object get();
}
