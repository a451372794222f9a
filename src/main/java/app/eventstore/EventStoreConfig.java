/*
 * Immutable holder of five event store limits, with DEFAULT built from the private constants.
 * equals and hashCode cover every field, so two configs with the same numbers are interchangeable,
 * including as map keys.
 */
package app.eventstore;

import app.shared.StringLookup;

/** Defines config for event store creation. */
public final class EventStoreConfig
{
    /** 10 MiB */
    private static final long DEFAULT_MAX_STORAGE_SIZE_IN_BYTES = 10 * 1024 * 1024;

    /** 80 KiB */
    private static final int DEFAULT_MAX_BLOB_BYTE_SIZE_PER_ROW = 80 * 1024;

    /** 10s */
    private static final int DEFAULT_CRITICAL_SECTION_ENTER_TIMEOUT_MS = 10 * 1000;

    private static final int DEFAULT_LOAD_BATCH_SIZE = 200;

    /** 7 days */
    private static final long DEFAULT_EVENT_CLEAN_UP_AGE_MS = 7 * 24 * 3600 * 1000;

    /**
     * Built from compile-time constants, which are inlined, so none of them can still be zero when
     * this instance is created.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(DEFAULT_LOAD_BATCH_SIZE,
            DEFAULT_CRITICAL_SECTION_ENTER_TIMEOUT_MS, DEFAULT_MAX_BLOB_BYTE_SIZE_PER_ROW,
            DEFAULT_MAX_STORAGE_SIZE_IN_BYTES, DEFAULT_EVENT_CLEAN_UP_AGE_MS);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;

    public final int criticalSectionEnterTimeoutMs;

    /**
     * The name carries no unit; the default passed in is in milliseconds.
     */
    public final long eventCleanUpAge;

    public final int maxBlobByteSizePerRow;

    /**
     * Argument order differs from the field order: storage size and clean-up age come last, so
     * positional calls must follow this signature, not the field list.
     */
    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow,
            long maxStorageSizeInBytes, long eventCleanUpAge)
    {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof EventStoreConfig)
        {
            EventStoreConfig other = (EventStoreConfig) o;
            if (maxStorageSizeInBytes == other.maxStorageSizeInBytes && loadBatchSize == other.loadBatchSize
                    && criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
                    && eventCleanUpAge == other.eventCleanUpAge
                    && maxBlobByteSizePerRow == other.maxBlobByteSizePerRow)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Each long is folded to an int by xoring its upper 32 bits into the lower ones, and the
        // fields are chained with the 1000003 multiplier in the order equals compares them. For
        // the default 10485760 bytes the upper half is zero, so the fold leaves the value
        // unchanged.
        long size = maxStorageSizeInBytes;
        int h = ((((int) (size ^ size >>> 32) ^ 1000003) * 1000003 ^ loadBatchSize) * 1000003
                ^ criticalSectionEnterTimeoutMs) * 1000003;
        long age = eventCleanUpAge;
        return (h ^ (int) (age ^ age >>> 32)) * 1000003 ^ maxBlobByteSizePerRow;
    }

    @Override
    public final String toString()
    {
        return StringLookup.appendTail(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=")
                .append(maxStorageSizeInBytes).append(", loadBatchSize=").append(loadBatchSize)
                .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(eventCleanUpAge).append(", maxBlobByteSizePerRow="),
                maxBlobByteSizePerRow, "}");
    }
}
