// Stand-in for the RxHttp library (its rxhttp.RxHttpPlugins settings), written from this app's calls.
package rxhttp;

import java.io.File;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheStore;

/**
 * Process-wide settings: the OkHttpClient every request goes through (a plain one until init is
 * called), and the response cache.
 */
public class RxHttpPlugins {

    private static OkHttpClient okHttpClient;
    private static CacheStore cache;

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static void setCache(File directory) {
        cache = new CacheStore(directory);
    }

    static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    static CacheStore getCache() {
        if (cache == null) {
            throw new IllegalStateException("RxHttpPlugins.setCache(File) has not been called");
        }
        return cache;
    }
}
