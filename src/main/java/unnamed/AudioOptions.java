/*
 * Plain mutable bag of three audio settings, all defaulting to false or zero.
 */
package unnamed;

public class AudioOptions {
    public boolean resetMute;
    public int audioMode;
    public boolean restoreSpeakerphone;
}
