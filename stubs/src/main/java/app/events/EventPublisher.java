// Stand-in for Firebase's event publisher component: a marker type here.
package app.events;

public interface EventPublisher {
}
