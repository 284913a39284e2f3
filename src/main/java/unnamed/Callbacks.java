/*
 * A Processor built with two null arguments that also keeps a Config.
 */
package unnamed;

public class Callbacks extends Processor
{
    public final Config config;

    public Callbacks(Config config)
    {
        super(null, null);
        this.config = config;
    }
}
