// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * The server answered with an HTTP status outside 200..299.
 */
public class HttpStatusCodeException extends IOException {

    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super("HTTP " + response.code() + " " + response.message() + " " + response.request().url());
        statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
