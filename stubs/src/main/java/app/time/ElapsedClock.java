// Stand-in for Google's Clock: time since boot.
package app.time;

public interface ElapsedClock {
    long elapsedRealtime();
}
