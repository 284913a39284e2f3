/*
 * Empty interface for the output an extractor receives in init.
 */
package unnamed;

public interface ExtractorOutputSink {
}
