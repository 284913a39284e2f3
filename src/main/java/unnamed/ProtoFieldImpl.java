/*
 * Builds a ProtoField annotation instance in code. It stores a tag and an IntegerEncoding, returns
 * them from the annotation's methods, and reports ProtoField as its annotationType.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtoFieldImpl implements ProtoField {
    public final int tag;
    public final IntegerEncoding intEncoding;

    public ProtoFieldImpl(int tag, IntegerEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntegerEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
