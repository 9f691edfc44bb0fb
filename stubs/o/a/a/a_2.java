/* Stand-in for the skin library's marker annotation (o.a.a.a_2) on a skinnable adapter: it carries no
 * behaviour here. */
package o.a.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface a_2 {
}
