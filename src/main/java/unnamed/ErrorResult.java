/*
 * Serializable wrapper that carries one exception as a result value.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorResult implements Serializable {
    public final Exception error;

    public ErrorResult(Exception error) {
        this.error = error;
    }
}
