/*
 * Recognizes a stream whose first four bytes, read big-endian, equal 0x1A45DFA3, and keeps the
 * output sink given to init.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MatroskaExtractor implements StreamExtractor {
    public ExtractorOutputSink output;

    @Override
    public boolean sniff(SniffInput input) throws IOException {
        byte[] header = new byte[4];
        return input.peekFully(header, 0, 4, true) && ByteBuffer.wrap(header).getInt() == 0x1A45DFA3;
    }

    @Override
    public void init(ExtractorOutputSink output) {
        this.output = output;
    }
}
