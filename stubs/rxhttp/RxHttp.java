// Stand-in for the RxHttp library: what its annotation processor generates into package rxhttp,
// written from this app's calls.
package rxhttp;

import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;

/**
 * Entry points: a POST whose fields travel as a form (files make it multipart) or as one JSON
 * object. The url is a path such as "/lawyer/home", joined to the default domain when sent.
 */
public final class RxHttp {

    private RxHttp() {
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new FormParam(url, Method.POST));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(new JsonParam(url, Method.POST));
    }
}
