// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

/**
 * A request with a body: its path (or full URL), its method, and the fields that make the body.
 */
public abstract class AbstractBodyParam<P extends AbstractBodyParam<P>> {

    private final String url;
    private final Method method;

    public AbstractBodyParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public abstract P add(String key, Object value);

    public abstract RequestBody getRequestBody();
}
