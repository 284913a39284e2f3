package unnamed;

import java.util.function.Function;

/**
 * Kind 4 names an extractor by the class that does its work.
 */
public final class IndexedFunction implements Function<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object extractor) {
        // Gives the simple name only, without the package. Anything that is not a StreamExtractor
        // throws ClassCastException.
        return ((StreamExtractor) extractor).getUnderlyingExtractor().getClass().getSimpleName();
    }
}
