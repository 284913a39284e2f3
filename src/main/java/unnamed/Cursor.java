package unnamed;

public class Cursor
{
    public float x, y;
    public Observer observer;
    public Object origin;
}
