// Stand-in for the RxHttp library: what its annotation processor generates into package rxhttp,
// written from this app's calls.
package rxhttp;

import rxhttp.wrapper.param.JsonParam;

public class RxHttpJsonParam extends RxHttpAbstractBodyParam<JsonParam, RxHttpJsonParam> {

    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }
}
