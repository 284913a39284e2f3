/*
 * Immutable recording settings: a raw map of values together with the sample rate, channel count
 * and bit rate as ints.
 */
package unnamed;

import java.util.Map;

public final class RecordConfig {
    public final Map<String, Object> values;
    public final int sampleRate;
    public final int numChannels;
    public final int bitRate;

    public RecordConfig(Map<String, Object> values, int sampleRate, int numChannels, int bitRate) {
        this.values = values;
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.bitRate = bitRate;
    }
}
