// Stand-in for a Dagger provider: yields the application context.
package U3;

public interface a_2 {
    Object get();
}
