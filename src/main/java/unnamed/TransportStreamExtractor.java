package unnamed;

import java.io.IOException;

public final class TransportStreamExtractor implements StreamExtractor {
    public ExtractorOutputSink output;

    @Override
    public boolean sniff(SniffInput input) throws IOException {
        // 940 = 5 packets × 188 bytes.
        byte[] packets = new byte[940];
        if (!input.peekFully(packets, 0, 940, true)) {
            return false;
        }
        // Some start in the first packet must have the sync byte at five 188-byte packets in a row.
        for (int start = 0; start < 188; start++) {
            int count = 0;
            // The largest index is 187 + 4 × 188 = 939, the last byte peeked.
            while (count < 5 && packets[start + count * 188] == 0x47) {
                count++;
            }
            if (count == 5) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(ExtractorOutputSink output) {
        this.output = output;
    }
}
