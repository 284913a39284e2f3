/*
 * Contract that builds an array of Processors from one Handler and four Requests.
 */
package unnamed;

import android.os.Handler;

public interface ProcessorFactory
{
    Processor[] createHandlers(Handler handler, Request first, Request second, Request third, Request fourth);
}
