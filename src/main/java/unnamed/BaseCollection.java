/*
 * toString maps each element through a DispatchingFunction built with 0 and this collection, then
 * joins the results as "[a, b]"; an empty collection gives "[]".
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.stream.Collectors;

public abstract class BaseCollection extends AbstractCollection<Object> {
    @Override
    public String toString() {
        ObjectFunction text = new DispatchingFunction(0, this);
        return stream().map(element -> (String) text.invoke(element))
                .collect(Collectors.joining(", ", "[", "]"));
    }
}
