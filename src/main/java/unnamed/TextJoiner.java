/*
 * Appends iterator items to a builder with the separator between neighbours.
 */
package unnamed;

import java.util.Iterator;

public final class TextJoiner {
    public final String separator;
    public final int kind;

    public TextJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public StringBuilder appendTo(StringBuilder builder, Iterator parts) {
        while (parts.hasNext()) {
            builder.append(parts.next());
            // Checking hasNext after each item keeps the separator off the end: a, b, c with ","
            // give "a,b,c"; no items leave the builder unchanged.
            if (parts.hasNext()) {
                builder.append(separator);
            }
        }
        return builder;
    }
}
