/*
 * Records transform info on a frame processor; each accept overwrites the field, so the processor
 * keeps only the latest info it was given.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Hands an input request's transform to its frame processor (kind 4).
 */
public final class TransformationCallback implements Consumer<TransformInfo> {
    public final int kind;
    public final FrameProcessor processor;
    public final InputRequest request;

    public TransformationCallback(int kind, FrameProcessor processor, InputRequest request) {
        this.kind = kind;
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void accept(TransformInfo info) {
        processor.transformInfo = info;
    }
}
