/*
 * Resolves a public method by name and parameter count through reflection, once at construction,
 * and then invokes it on the stored receiver with the arguments given.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * A method of owner, found by name and arity, bound to receiver.
 */
public final class MethodReference {
    public final Object receiver;
    public final Method method;

    public MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature,
                           int flags, int extra, int tag) {
        Method found = null;
        // getMethods includes inherited public methods; when several match, the last one in its
        // unspecified order wins, and when none match, method is left null.
        for (Method candidate : owner.getMethods()) {
            if (candidate.getName().equals(name) && candidate.getParameterCount() == arity) {
                found = candidate;
            }
        }
        this.receiver = receiver;
        this.method = found;
    }

    public Object invoke(Object... arguments) throws ReflectiveOperationException {
        return method.invoke(receiver, arguments);
    }
}
