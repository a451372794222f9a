// Stand-in for Google's transport event priority: only DEFAULT.
package app.event;

public enum EventPriority {
    DEFAULT
}
