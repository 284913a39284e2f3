package unnamed;

public final class ViewContent
{
    // What the receiver did not consume comes back; null when it took everything.
    public static Object receiveContent(ContentReceiver receiver, Object content)
    {
        return receiver.onReceiveContent(content);
    }
}
