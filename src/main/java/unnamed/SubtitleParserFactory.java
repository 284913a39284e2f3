/*
 * Marker interface with no methods, held by the transcoding extractor.
 */
package unnamed;

public interface SubtitleParserFactory {
}
