/*
 * Recognizes a RIFF container of AVI form by peeking its first 12 bytes, and keeps the output sink
 * given to init.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class InterleavedExtractor implements StreamExtractor {
    public ExtractorOutputSink output;

    @Override
    public boolean sniff(SniffInput input) throws IOException {
        byte[] header = new byte[12];
        if (!input.peekFully(header, 0, 12, true)) {
            return false;
        }
        String text = new String(header, StandardCharsets.US_ASCII);
        // Bytes 0-3 must read RIFF and bytes 8-11 must read AVI followed by a space; the size in
        // bytes 4-7 is not checked.
        return text.startsWith("RIFF") && text.endsWith("AVI ");
    }

    @Override
    public void init(ExtractorOutputSink output) {
        this.output = output;
    }
}
