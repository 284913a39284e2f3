/*
 * Holds one integer result code, fixed at construction.
 */
package unnamed;

public class ActivityOutcome
{
    public final int resultCode;

    public ActivityOutcome(int resultCode)
    {
        this.resultCode = resultCode;
    }
}
