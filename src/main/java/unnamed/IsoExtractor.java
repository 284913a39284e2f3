/*
 * Recognizes an ISO base media stream by peeking through its leading boxes. The public sniff asks
 * for a non-fragmented stream, and the static overload takes that choice as a flag. init only
 * stores the sink.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class IsoExtractor implements StreamExtractor {
    public ExtractorOutputSink output;

    @Override
    public boolean sniff(SniffInput input) throws IOException {
        return sniff(input, false);
    }

    // Walks the boxes in the first 4 KB, into moov: ftyp must come first; a moof or mvex box marks
    // the file as fragmented.
    static boolean sniff(SniffInput input, boolean fragmented) throws IOException {
        byte[] header = new byte[8];
        boolean first = true;
        boolean found = false;
        while (!found && input.peekPosition + 8 <= 4096 && input.peekFully(header, 0, 8, true)) {
            // The 32-bit box size is read unsigned, so bytes FF FF FF F0 give 4294967280 rather
            // than -16.
            long size = ByteBuffer.wrap(header).getInt() & 0xFFFFFFFFL;
            String type = new String(header, 4, 4, StandardCharsets.US_ASCII);
            int headerSize = 8;
            // A size of 1 means a 64-bit size follows the type, which makes the header 16 bytes.
            if (size == 1) {
                input.peekFully(header, 0, 8, false);
                size = ByteBuffer.wrap(header).getLong();
                headerSize = 16;
            }
            if (first && !type.equals("ftyp")) {
                return false;
            }
            first = false;
            found = type.equals("moof") || type.equals("mvex");
            // The walk enters moov instead of skipping it, so its child boxes are read next.
            if (type.equals("moov")) {
                continue;
            }
            long skip = size - headerSize;
            // A size smaller than its own header, or a box that would run past 4096 bytes, ends
            // the walk.
            if (size < headerSize || input.peekPosition + skip > 4096) {
                break;
            }
            input.peekFully(new byte[(int) skip], 0, (int) skip, false);
        }
        // Matches only when at least one box was read and the fragmented finding equals the
        // request; for example, ftyp then moov with no moof or mvex gives true when fragmented is
        // false.
        return !first && found == fragmented;
    }

    @Override
    public void init(ExtractorOutputSink output) {
        this.output = output;
    }
}
