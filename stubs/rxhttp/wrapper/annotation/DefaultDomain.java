// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the static String field holding the domain that relative request paths are joined to.
 * rxhttp.RxHttpAbstractBodyParam reads that field (RxHttpManager.baseUrl) when a request is built.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface DefaultDomain {
}
