/*
 * Kotlinx serializer that writes a String as a plain string primitive and reads it back unchanged;
 * the shared INSTANCE and static descriptor mean it keeps no per-use state.
 */
package app.flow;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StateSerializer implements KSerializer<String> {
    public static final StateSerializer INSTANCE = new StateSerializer();
    /**
     * The serial name app.flow.State identifies this descriptor; changing it changes what formats
     * and schemas see.
     */
    private static final SerialDescriptor DESCRIPTOR =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("app.flow.State", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        encoder.encodeString(value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return decoder.decodeString();
    }
}
