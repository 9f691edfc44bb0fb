// Stand-in for RxCache (com.github.VictorAlbertos:RxCache, not served). The app gives every
// provider a life of 0 minutes, so nothing is ever served from the cache: each provider method
// hands back the observable it is given.
package io.rx_cache2.internal;

import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RxCache {
    public final File cacheDirectory;

    public RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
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

    public static class Builder {
        public RxCache persistence(File cacheDirectory, GsonSpeaker jolyglot) {
            return new RxCache(cacheDirectory);
        }
    }
}
