/*
 * A builder over PostEncryptJsonParam1, typed through generics so param needs no cast; test
 * forwards the call and returns nothing, so it cannot be chained.
 */
package rxhttp;

import com.telvefen.worker.http.PostEncryptJsonParam1;

public class RxHttpPostEncryptJsonParam1 extends RxHttpAbstractBodyParam<PostEncryptJsonParam1, RxHttpPostEncryptJsonParam1> {

    public RxHttpPostEncryptJsonParam1(PostEncryptJsonParam1 param) {
        super(param);
    }

    public void test() {
        param.test();
    }
}
