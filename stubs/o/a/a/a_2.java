// Stand-in for the skin manager library's class marker (library not served): marks a class as
// one the skin manager may re-skin.
package o.a.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
