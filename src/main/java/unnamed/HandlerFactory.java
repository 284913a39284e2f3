/*
 * Wraps each of four requests in a Processor bound to the same handler and returns them in
 * argument order, from first to fourth.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class HandlerFactory implements ProcessorFactory
{
    public final Context context;

    public HandlerFactory(Context context)
    {
        this.context = context;
    }

    @Override
    public Processor[] createHandlers(Handler handler, Request first, Request second, Request third, Request fourth)
    {
        return new Processor[] {new Processor(handler, first), new Processor(handler, second),
                new Processor(handler, third), new Processor(handler, fourth)};
    }
}
