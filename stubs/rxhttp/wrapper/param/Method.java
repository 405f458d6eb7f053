// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.param;

public enum Method {
    POST
}
