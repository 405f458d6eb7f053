// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parser class. RxHttp's annotation processor turns {@code name = "Response"} into the
 * asResponse / asResponseList methods; in this build those methods are written by hand in
 * rxhttp.RxHttpAbstractBodyParam.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface Parser {
    String name();
}
