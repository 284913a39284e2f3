/*
 * The constructor looks up Unsafe's singleton and its allocateInstance method once through
 * reflection, and newInstance then invokes that method for each requested class. allocator is a
 * shared instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes instances without running a constructor, through the platform's Unsafe.
 */
public final class Instantiator
{
    public static final Instantiator allocator = new Instantiator();
    Object unsafe;
    Method allocateInstance;

    Instantiator()
    {
        try
        {
            Class<?> type = Class.forName("sun.misc.Unsafe");
            Field field = type.getDeclaredField("theUnsafe");
            // theUnsafe is private, so access has to be opened before it can be read.
            field.setAccessible(true);
            // The field is static, so get takes null as its target.
            unsafe = field.get(null);
            allocateInstance = type.getMethod("allocateInstance", Class.class);
        } catch (ReflectiveOperationException e)
        {
            // left unset: newInstance then reports that it cannot allocate
        }
    }

    public Object newInstance(Class<?> type) throws Exception
    {
        // Set only when the whole lookup succeeded; if any step failed, every call throws here.
        if (allocateInstance == null)
        {
            throw new UnsupportedOperationException("Cannot allocate " + type);
        }
        // Reflective failures come out of invoke as checked exceptions; no constructor or field
        // initializer runs, so the new object's fields keep their default values.
        return allocateInstance.invoke(unsafe, type);
    }
}
