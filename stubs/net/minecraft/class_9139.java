// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Writes values to a buffer and reads them back. */
public interface class_9139<B, V> {
    void encode(B buf, V value);

    V decode(B buf);

    /** Writes a value. */
    @FunctionalInterface
    interface Encoder<B, V> {
        void encode(B buf, V value);
    }

    /** Reads a value. */
    @FunctionalInterface
    interface Decoder<B, V> {
        V decode(B buf);
    }

    static <B, V> class_9139<B, V> method_56437(Encoder<B, V> encoder, Decoder<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, V value) {
                encoder.encode(buf, value);
            }

            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }
        };
    }
}
