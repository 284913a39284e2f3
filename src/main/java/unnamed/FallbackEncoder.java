package unnamed;

/**
 * Kind 7 is the encoder of last resort: no encoder is registered for the value's type.
 */
public final class FallbackEncoder implements ObjectEncoder {
    public final int kind;

    public FallbackEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) {
        // Always throws. A null value fails with NullPointerException before the message is built.
        throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
