package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The protobuf field number of a property and how its integers are encoded.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();

    /**
     * Integers use the DEFAULT encoding unless another is named.
     */
    IntegerEncoding intEncoding() default IntegerEncoding.DEFAULT;
}
