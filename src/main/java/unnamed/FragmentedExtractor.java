/*
 * Stream extractor whose sniff hands off to IsoExtractor's static sniff with true as the second
 * argument; init only stores the output sink.
 */
package unnamed;

import java.io.IOException;

public final class FragmentedExtractor implements StreamExtractor {
    public ExtractorOutputSink output;

    @Override
    public boolean sniff(SniffInput input) throws IOException {
        return IsoExtractor.sniff(input, true);
    }

    @Override
    public void init(ExtractorOutputSink output) {
        this.output = output;
    }
}
