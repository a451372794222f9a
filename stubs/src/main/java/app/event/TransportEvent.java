// Stand-in for Google's transport Event: a payload with its priority.
package app.event;

public class TransportEvent {
    public final Object payload;
    public final EventPriority priority;
    public final Object context;

    public TransportEvent(Object payload, EventPriority priority, Object context) {
        this.payload = payload;
        this.priority = priority;
        this.context = context;
    }
}
