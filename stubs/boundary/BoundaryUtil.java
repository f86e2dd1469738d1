// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: an interface over an InvocationHandler.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class BoundaryUtil {
    /** A proxy of the interface whose calls go to the handler; null gives null. */
    public static Object castTo(Class<?> cls, Object handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (InvocationHandler) handler);
    }
}
