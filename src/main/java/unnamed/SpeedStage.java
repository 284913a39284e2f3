/*
 * Holds an audio stage's mutable state: speed, pitch, pending and current input and output
 * formats, byte and short buffers, and a pending output sample rate.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class SpeedStage implements AudioStage {
    public float speed;
    public float pitch;
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public int pendingOutputSampleRate;
}
