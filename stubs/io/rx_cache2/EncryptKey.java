// Stand-in for RxCache's EncryptKey annotation (com.github.VictorAlbertos:RxCache, not served).
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EncryptKey {
    String value();
}
