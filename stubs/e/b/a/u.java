// Stand-in for RxCache (io.rx_cache2.internal.RxCache; not served). The app gives every provider a
// life of 0 minutes, so nothing is ever served from the cache: each provider method hands back the
// observable it is given.
package e.b.a;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class u {
    public final File cacheDirectory;

    public u(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : providers.getName();
                }
                return args[0];
            }
        });
    }

    /** RxCache.Builder: persistence(cacheDirectory, jolyglot) builds the cache. */
    public static class a_2 {
        public u a(File cacheDirectory, e.c.a.a_2 jolyglot) {
            return new u(cacheDirectory);
        }
    }
}
