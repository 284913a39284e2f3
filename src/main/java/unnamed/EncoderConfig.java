/*
 * Immutable bundle of encoder settings: encoders keyed by class for objects and for plain values,
 * a fallback encoder for types with no entry, and the ignoreNulls flag.
 */
package unnamed;

import java.util.Map;

public class EncoderConfig
{
    public final Map<Class<?>, ValueEncoder> objectEncoders, valueEncoders;
    public final ValueEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public EncoderConfig(Map<Class<?>, ValueEncoder> objectEncoders, Map<Class<?>, ValueEncoder> valueEncoders,
            ValueEncoder fallbackEncoder, boolean ignoreNulls)
    {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
