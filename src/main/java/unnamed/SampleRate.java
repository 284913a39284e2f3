/*
 * Immutable pair of a sample rate and a total sample count.
 */
package unnamed;

public class SampleRate
{
    public final int sampleRate;
    public final long totalSamples;

    public SampleRate(int sampleRate, long totalSamples)
    {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
