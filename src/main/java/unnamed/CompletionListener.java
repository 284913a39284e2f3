package unnamed;

public interface CompletionListener
{
    void onComplete(Task2 task);
}
