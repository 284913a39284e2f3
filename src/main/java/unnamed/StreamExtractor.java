/*
 * Extractor contract: sniff tests input and init gives the output sink; by default an extractor is
 * its own underlying one and reports no sniff failures.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public interface StreamExtractor {
    boolean sniff(SniffInput input) throws IOException;

    void init(ExtractorOutputSink output);

    default StreamExtractor getUnderlyingExtractor() {
        return this;
    }

    default List getSniffFailureDetails() {
        return Collections.emptyList();
    }
}
