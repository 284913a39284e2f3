/*
 * withAnnotation builds a descriptor that holds one annotation keyed by its type. register appends
 * a descriptor to a shared static list and returns the same descriptor, so it can be used inline.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A field descriptor with its annotation properties; register keeps it in the registered list.
 */
public final class FieldDescriptors {
    /**
     * register locks on this list for each add, and nothing stops the same descriptor from being
     * added more than once.
     */
    public static final List<FieldDescriptors> registered = new ArrayList<>();
    /**
     * Keyed by annotation type, so putting a second annotation of the same type replaces the
     * first.
     */
    public final Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();

    public static <T extends Annotation> FieldDescriptors withAnnotation(Class<T> type, T annotation) {
        FieldDescriptors descriptor = new FieldDescriptors();
        descriptor.properties.put(type, annotation);
        return descriptor;
    }

    public static FieldDescriptors register(FieldDescriptors descriptor) {
        synchronized (registered) {
            registered.add(descriptor);
        }
        return descriptor;
    }
}
