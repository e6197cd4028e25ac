package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import tai.nuclearbomb.simulator.entity.ApiConfig;

/**
 * Stand-in for RxHttp (not served), in the part of the class that RxHttp generates for an app: a
 * relative path gets the app's domain, ApiConfig.baseUrl, unless the system property api.baseUrl
 * points elsewhere. Requests go through the OkHttp client handed to init().
 */
public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url.startsWith("http") ? url : System.getProperty("api.baseUrl", ApiConfig.baseUrl) + url;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * segmentPrint is ignored; RxHttp splits long log lines with it.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    static void log(String message) {
        if (debug) Log.d("RxHttp", message);
    }
}
