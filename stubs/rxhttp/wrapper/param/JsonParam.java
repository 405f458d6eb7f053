// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The fields sent as one JSON object, e.g. {"page":1,"limit":10}; numbers stay numbers.
 */
public class JsonParam extends AbstractBodyParam<JsonParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(JSON, new Gson().toJson(fields));
    }
}
