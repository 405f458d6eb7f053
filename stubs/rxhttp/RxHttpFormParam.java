// Stand-in for the RxHttp library: what its annotation processor generates into package rxhttp,
// written from this app's calls.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.param.FormParam;

public class RxHttpFormParam extends RxHttpAbstractBodyParam<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    /**
     * Sends the file at path as a multipart part named key.
     */
    public RxHttpFormParam addFile(String key, String path) {
        param.addFile(key, new File(path));
        return this;
    }
}
