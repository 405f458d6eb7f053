// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.cahce;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Reply bodies on disk, one file per request key (URL + body), named by the key's MD5.
 */
public class CacheStore {

    private final File dir;

    public CacheStore(File dir) {
        this.dir = dir;
    }

    /**
     * Returns the stored body, or null when this key has none.
     */
    public String get(String key) throws IOException {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        }
    }

    public void put(String key, String body) throws IOException {
        dir.mkdirs();
        // Written beside the target and renamed, so a reader never sees half a body.
        File tmp = new File(dir, file(key).getName() + ".tmp");
        try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
            sink.writeUtf8(body);
        }
        if (!tmp.renameTo(file(key))) {
            throw new IOException("cannot write cache " + file(key));
        }
    }

    private File file(String key) {
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
