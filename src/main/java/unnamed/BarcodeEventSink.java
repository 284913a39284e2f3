package unnamed;

import java.util.Map;

/**
 * A stream sink that barcode data reaches as events and scan failures as errors.
 */
public interface BarcodeEventSink extends StreamSink {
    /**
     * Barcode data is delivered as an ordinary success event.
     */
    default void sendData(Map<String, Object> data) {
        success(data);
    }

    default void sendError(String code, String message, Object details) {
        error(code, message, details);
    }
}
