// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a custom param class; methodName is the RxHttp factory the processor would generate for it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface Param {
    String methodName();
}
