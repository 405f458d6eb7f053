// Stand-in for the RxHttp library: what its annotation processor generates into package rxhttp
// (asResponse / asResponseList come from the app's @Parser(name = "Response") class), written
// from this app's calls.
package rxhttp;

import com.google.gson.reflect.TypeToken;
import com.telvefen.worker.http.ResponseParser;
import com.telvefen.worker.http.RxHttpManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStore;
import rxhttp.wrapper.param.AbstractBodyParam;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * The request chain. Nothing is sent until the Observable from asXxx is subscribed; the call then
 * runs on Schedulers.io() and emits the parsed result once.
 */
@SuppressWarnings("unchecked")
public class RxHttpAbstractBodyParam<P extends AbstractBodyParam<P>, R extends RxHttpAbstractBodyParam<P, R>> {

    protected P param;

    // 0 = the client's own timeout
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    protected RxHttpAbstractBodyParam(P param) {
        this.param = param;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    /**
     * Adds the field only when isAdd is true.
     */
    public R add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            param.add(key, value);
        }
        return (R) this;
    }

    public R connectTimeout(long millis) {
        connectTimeout = millis;
        return (R) this;
    }

    public R readTimeout(long millis) {
        readTimeout = millis;
        return (R) this;
    }

    public R writeTimeout(long millis) {
        writeTimeout = millis;
        return (R) this;
    }

    public R setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(TypeToken.getParameterized(List.class, type).getType()));
    }

    public <T> Observable<T> asParser(AbstractParser<T> parser) {
        return Observable.fromCallable(() -> execute(parser)).subscribeOn(Schedulers.io());
    }

    private <T> T execute(AbstractParser<T> parser) throws IOException {
        Request request = buildRequest();
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        if (cacheMode != CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK) {
            return parser.onParse(client.newCall(request).execute());
        }
        CacheStore cache = RxHttpPlugins.getCache();
        String key = cacheKey(request);
        String cached = cache.get(key);
        if (cached != null) {
            return parser.onParse(new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), cached))
                    .build());
        }
        Response response = client.newCall(request).execute();
        ResponseBody networkBody = response.body();
        String body = networkBody.string();
        T result = parser.onParse(response.newBuilder()
                .body(ResponseBody.create(networkBody.contentType(), body))
                .build());
        // Stored only once the parser accepted it, so a failure reply is never served from cache.
        cache.put(key, body);
        return result;
    }

    private Request buildRequest() {
        String url = param.getUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // default domain + path, with exactly one slash between them
            String domain = RxHttpManager.baseUrl;
            url = domain.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        }
        return new Request.Builder()
                .url(url)
                .method(param.getMethod().name(), param.getRequestBody())
                .build();
    }

    // The URL plus the encoded body, e.g. ".../common/areapick2?pid=1".
    private static String cacheKey(Request request) throws IOException {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return request.url() + "?" + buffer.readUtf8();
    }
}
