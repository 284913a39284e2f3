package unnamed;

import java.lang.reflect.Constructor;
import java.util.StringJoiner;

public final class ReflectionUtil
{
    // Names a constructor as its class and parameter types, e.g. a.B(int, String).
    public static String describe(Constructor<?> constructor)
    {
        StringJoiner parameters = new StringJoiner(", ", "(", ")");
        for (Class<?> type : constructor.getParameterTypes())
        {
            // Parameters use simple names while the class uses its full name. No parameters gives
            // a.B().
            parameters.add(type.getSimpleName());
        }
        return constructor.getDeclaringClass().getName() + parameters;
    }
}
