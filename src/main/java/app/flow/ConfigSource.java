/*
 * Supplies a mode, an enabled flag, a threshold and a suspending load; the boxed return types
 * allow null.
 */
package app.flow;

import app.mode.Mode;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
    Mode getMode();

    Boolean isEnabled();

    Object load(Continuation continuation);

    Double getThreshold();
}
