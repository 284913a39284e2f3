package unnamed;

import java.util.Collections;

/**
 * The reply that a channel call awaits; a value goes as a one-element list.
 */
public class PendingReply implements ReplyHandler {
    public final ReplySink reply;

    public PendingReply(ReplySink reply) {
        this.reply = reply;
    }

    /**
     * Every value, null included, goes out wrapped in a one-element list.
     */
    public void submit(Object value) {
        reply.send(Collections.singletonList(value));
    }

    @Override
    public void success(Object value) {
        submit(value);
    }
}
