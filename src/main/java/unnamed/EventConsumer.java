/*
 * Consumed item with one callback per kind of input: message, callback, event, update and list.
 */
package unnamed;

import java.util.List;

public interface EventConsumer extends ConsumedItem
{
    void onMessage(Message message);

    void onCallback(Callback callback);

    void onEvent(Event event);

    void onUpdate(Update update);

    void onList(List list);
}
