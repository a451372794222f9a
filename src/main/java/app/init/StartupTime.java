/*
 * An immutable value holding three clock readings taken together: epoch time, elapsed realtime and
 * uptime. equals compares all three. hashCode folds each long to an int and mixes them with the
 * multiplier 1000003. toString lists the three in declaration-independent order.
 */
package app.init;

import app.shared.StringLookup;

public final class StartupTime {
    public final  long elapsedRealtime;
    public final  long epochMillis;
    public final  long uptimeMillis;

    /**
     * The arguments come as epoch, elapsed, uptime, which differs from the field declaration
     * order, so callers must pass them by position with care.
     */
    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTime) {
            StartupTime other = (StartupTime) obj;
            if (this.epochMillis == other.epochMillis && this.elapsedRealtime == other.elapsedRealtime && this.uptimeMillis == other.uptimeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        // Each long becomes an int by XOR of its high and low 32 bits. Example: with all three
        // zero, ((0^1000003)*1000003^0)*1000003^0 gives the hash, computed with int overflow.
        int hash = (((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (this.elapsedRealtime ^ (this.elapsedRealtime >>> 32)))) * 1000003;
        long uptime = this.uptimeMillis;
        return hash ^ ((int) (uptime ^ (uptime >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtime);
        sb.append(", uptimeMillis=");
        return StringLookup.appendTail(sb, this.uptimeMillis, "}");
    }
}
