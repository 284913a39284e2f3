/*
 * Adds nothing to StreamSink, so every implementation is simply a StreamSink.
 */
package unnamed;

public interface EventSinkBase extends StreamSink {
}
