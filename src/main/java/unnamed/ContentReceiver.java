package unnamed;

public interface ContentReceiver
{
    // Returns the part of the content it did not consume, or null.
    Object onReceiveContent(Object content);
}
