/*
 * Passes every extractor call straight to the wrapped extractor and returns its results, keeping
 * the parser factory beside it.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Wraps an extractor whose tracks may carry subtitles, with the parser factory for them.
 */
public final class TranscodingExtractor implements StreamExtractor {
    public final StreamExtractor delegate;
    public final SubtitleParserFactory parserFactory;

    public TranscodingExtractor(StreamExtractor delegate, SubtitleParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }

    @Override
    public boolean sniff(SniffInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutputSink output) {
        delegate.init(output);
    }

    @Override
    public StreamExtractor getUnderlyingExtractor() {
        // Asks the delegate rather than returning this, so callers reach the innermost extractor;
        // with the default method that is the delegate itself.
        return delegate.getUnderlyingExtractor();
    }

    @Override
    public List getSniffFailureDetails() {
        return delegate.getSniffFailureDetails();
    }
}
