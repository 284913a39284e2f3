/*
 * An IOException, so catch blocks for IOException also take it; it adds a malformed-content flag
 * and an integer data type.
 */
package unnamed;

import java.io.IOException;

public final class UnrecognizedFormatException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public UnrecognizedFormatException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
