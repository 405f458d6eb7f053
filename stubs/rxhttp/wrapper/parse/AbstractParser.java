// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Turns an OkHttp response into T; mType is the T the caller asked for (a Class or a
 * parameterized type such as List&lt;Bean&gt;).
 */
public abstract class AbstractParser<T> {

    private static final Gson GSON = new Gson();

    protected Type mType;

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /**
     * Reads the body as JSON into the given type with Gson; a non-2xx status throws
     * HttpStatusCodeException instead. The response is closed.
     */
    protected <R> R convert(Response response, Type type) throws IOException {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new HttpStatusCodeException(response);
            }
            return GSON.fromJson(body.string(), type);
        }
    }
}
