/*
 * Pairs an Android Handler with a Request; both are fixed at construction.
 */
package unnamed;

import android.os.Handler;

public class Processor
{
    public final Handler handler;
    public final Request request;

    public Processor(Handler handler, Request request)
    {
        this.handler = handler;
        this.request = request;
    }
}
