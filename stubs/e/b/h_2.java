// Stand-in for RxCache's LifeCache annotation (RxCache is not served): how long a result is kept.
package e.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface h_2 {
    long duration();

    TimeUnit timeUnit();
}
