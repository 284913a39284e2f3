/*
 * Abstract message base: subclasses compute their encoded size from a schema and write themselves
 * to an OutputEncoder.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoMessage {
    protected int memoizedHashCode;

    public abstract int computeSize(SerializationSchema newGetSerializedSize);

    public abstract void writeTo(OutputEncoder output)
            throws IOException;
}
