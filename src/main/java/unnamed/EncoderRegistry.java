/*
 * Registers an object encoder for a raw class type and returns a registry, so calls can be
 * chained.
 */
package unnamed;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class type, ObjectEncoder encoder);
}
