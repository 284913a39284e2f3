package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Input of an extractor at a stream position; peeked bytes are kept so that they can be read again
 * from peek position 0.
 */
public final class SniffInput {
    public final DataReader reader;
    public long position;
    public final long length;
    public int peekPosition;
    /**
     * Starts empty, so the first peek sizes it to exactly the bytes needed.
     */
    public byte[] peekBuffer = new byte[0];
    public int peekLength;

    public SniffInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    // False when the input ends before the first byte and that is allowed; EOFException when it ends later.
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int end = peekPosition + length;
        // Grows to at least double. For example, a 16-byte buffer needing 20 grows to 32, so many
        // small peeks copy rarely.
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        }
        // Only bytes not peeked before are read. Peeking again from an earlier peek position
        // reuses the buffer.
        while (peekLength < end) {
            // A short read loops until all requested bytes have arrived.
            int read = reader.read(peekBuffer, peekLength, end - peekLength);
            if (read == -1) {
                // peekLength equal to peekPosition means no byte of this peek has arrived yet.
                if (allowEndOfInput && peekLength == peekPosition) {
                    return false;
                }
                throw new EOFException();
            }
            peekLength += read;
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, length);
        // Only peekPosition moves. The stream position is unchanged.
        peekPosition = end;
        return true;
    }
}
