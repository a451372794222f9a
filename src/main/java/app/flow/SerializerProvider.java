/*
 * Hands out the shared StateSerializer.INSTANCE as a KSerializer.
 */
package app.flow;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return StateSerializer.INSTANCE;
    }
}
