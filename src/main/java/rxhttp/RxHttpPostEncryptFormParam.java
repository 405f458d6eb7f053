/*
 * Wraps a PostEncryptFormParam in the RxHttpFormParam builder so its extra methods can be called
 * in a chain. Each method casts the inherited param to PostEncryptFormParam and forwards the call,
 * which relies on the constructor's argument staying in param.
 */
package rxhttp;

import com.telvefen.worker.http.PostEncryptFormParam;

public class RxHttpPostEncryptFormParam extends RxHttpFormParam {

    public RxHttpPostEncryptFormParam(PostEncryptFormParam param) {
        super(param);
    }

    public RxHttpPostEncryptFormParam test() {
        ((PostEncryptFormParam)param).test();
        return this;
    }

    public RxHttpPostEncryptFormParam test1(String name) {
        ((PostEncryptFormParam)param).test1(name);
        return this;
    }

    public RxHttpPostEncryptFormParam test2(long size, float time) {
        ((PostEncryptFormParam)param).test2(size, time);
        return this;
    }

    /**
     * Returns the forwarded result instead of this, so this call ends a chain.
     */
    public int add(int a, int b) {
        return ((PostEncryptFormParam)param).add(a, b);
    }
}
