/*
 * Immutable record pairing a numeric id with the transport descriptor and payload stored with it.
 * equals and hashCode combine all three fields, so records match only when all three agree.
 */
package app.eventstore;

import app.transport.EventPayload;
import app.transport.TransportDescriptor;

/** Represents a persisted event. */
public final class PersistedEvent
{
    public final long id;

    public final TransportDescriptor transportContext;

    public final EventPayload event;

    public PersistedEvent(long id, TransportDescriptor transportContext, EventPayload event)
    {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof PersistedEvent)
        {
            PersistedEvent other = (PersistedEvent) o;
            // transportContext and event are dereferenced directly, so this instance needs both
            // non-null for equals to return a result instead of throwing.
            if (id == other.id && transportContext.equals(other.transportContext) && event.equals(other.event))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        long id = this.id;
        // The id is folded from 64 to 32 bits by xoring its halves and then mixed with the two
        // field hashes, which keeps the result consistent with equals.
        return (((int) (id ^ id >>> 32) ^ 1000003) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ event.hashCode();
    }

    @Override
    public final String toString()
    {
        return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
    }
}
