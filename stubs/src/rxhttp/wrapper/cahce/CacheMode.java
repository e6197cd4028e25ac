package rxhttp.wrapper.cahce;

/**
 * Stand-in for RxHttp's cache modes (not served): the one mode the app sets.
 */
public enum CacheMode {
    /** Ask the network first; when the request fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
