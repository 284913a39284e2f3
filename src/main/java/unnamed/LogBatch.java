/*
 * Holds a list of request objects grouped as one batch.
 */
package unnamed;

import java.util.List;

public class LogBatch
{
    public final List<Object> requests;

    public LogBatch(List<Object> requests)
    {
        this.requests = requests;
    }
}
