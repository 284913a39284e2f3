/*
 * Singleton encoder. Its static block runs once at class load and registers a descriptor for the
 * ProtoField annotation built from 1 and IntegerEncoding.DEFAULT.
 */
package unnamed;

public final class ProtoFieldEncoder implements ValueEncoder {
    public static final ProtoFieldEncoder INSTANCE = new ProtoFieldEncoder();

    static {
        final Class<ProtoField> model = ProtoField.class;
        final IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        FieldDescriptors.register(FieldDescriptors.withAnnotation(model, new ProtoFieldImpl(1, encoding)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
