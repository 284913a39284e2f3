/*
 * Serializes values to JSON through Android's JsonWriter, with write and add calling each other
 * recursively. Encoders are looked up by exact runtime class. A value encoder writes a bare value,
 * and an object encoder writes named members inside braces opened for it. Writer failures surface
 * as the unchecked RequestEncodingException, and finish flushes the output.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON: plain values, collections and maps directly, other objects through the
 * encoder of their class. Encoders get this context and call add (object) or write (value).
 */
public class JsonWriterContext
{
    public final Writer writer;
    final JsonWriter json;
    /**
     * Both maps are keyed by exact runtime class, so a subclass does not match an entry registered
     * for its superclass.
     */
    final Map<Class<?>, ValueEncoder> objectEncoders, valueEncoders;
    /**
     * Used for any class found in neither map; if it is null, such values throw
     * RequestEncodingException.
     */
    final ValueEncoder fallbackEncoder;
    /**
     * When set, add skips a null value entirely and writes neither its name nor the value.
     */
    final boolean ignoreNulls;

    public JsonWriterContext(Writer writer, Map<Class<?>, ValueEncoder> objectEncoders,
            Map<Class<?>, ValueEncoder> valueEncoders, ValueEncoder fallbackEncoder, boolean ignoreNulls)
    {
        this.writer = writer;
        // All output goes through this JsonWriter on top of writer, and finish flushes it.
        json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonWriterContext write(Object value)
    {
        try
        {
            // Plain values are tested before the encoder maps, so an encoder registered for a
            // Number, Boolean, CharSequence, Collection or Map class is never reached.
            if (value == null)
            {
                json.nullValue();
            } else if (value instanceof Number)
            {
                json.value((Number) value);
            } else if (value instanceof Boolean)
            {
                json.value((Boolean) value);
            } else if (value instanceof CharSequence)
            {
                json.value(value.toString());
            } else if (value instanceof Collection)
            {
                json.beginArray();
                for (Object item : (Collection<?>) value)
                {
                    write(item);
                }
                json.endArray();
            } else if (value instanceof Map)
            {
                json.beginObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                {
                    // Keys become strings through String.valueOf, so a null key is written as the
                    // name "null".
                    add(String.valueOf(entry.getKey()), entry.getValue());
                }
                json.endObject();
            } else if (valueEncoders.containsKey(value.getClass()))
            {
                valueEncoders.get(value.getClass()).encode(value, this);
            } else
            {
                ValueEncoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
                if (encoder == null)
                {
                    throw new RequestEncodingException("Couldn't find encoder for type " + value.getClass().getName(), null);
                }
                // The braces are opened here, so the object encoder only needs to add named
                // members.
                json.beginObject();
                encoder.encode(value, this);
                json.endObject();
            }
        } catch (IOException e)
        {
            // The IOException is rethrown unchecked so that the chained methods need no throws
            // clause.
            throw new RequestEncodingException("Couldn't write JSON", e);
        }
        return this;
    }

    public JsonWriterContext add(String name, Object value)
    {
        // When ignoreNulls is false, a null value is written as JSON null after its name.
        if (value != null || !ignoreNulls)
        {
            try
            {
                json.name(name);
            } catch (IOException e)
            {
                throw new RequestEncodingException("Couldn't write JSON", e);
            }
            write(value);
        }
        return this;
    }

    public void finish() throws IOException
    {
        json.flush();
    }
}
