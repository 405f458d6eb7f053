// Stand-in for the RxHttp library (rxhttp.wrapper.*), written from this app's calls.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    //只请求网络，不读写缓存（默认）
    ONLY_NETWORK,
    //先读缓存，没有缓存再请求网络，成功后写入缓存
    READ_CACHE_FAILED_REQUEST_NETWORK
}
