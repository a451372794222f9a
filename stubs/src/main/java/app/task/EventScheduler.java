// Stand-in for Google's transport: schedules an event.
package app.task;

import app.callback.ScheduleCallback;
import app.event.TransportEvent;

public interface EventScheduler {
    void schedule(TransportEvent event, ScheduleCallback callback);
}
