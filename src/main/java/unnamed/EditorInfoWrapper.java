package unnamed;

public class EditorInfoWrapper
{
    public final Object content;

    public EditorInfoWrapper(Object content)
    {
        this.content = content;
    }
}
