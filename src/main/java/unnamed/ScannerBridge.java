package unnamed;

/**
 * The barcode scanner's event stream: its sink is set while Flutter listens.
 */
public class ScannerBridge extends EventStreamHandler {
}
