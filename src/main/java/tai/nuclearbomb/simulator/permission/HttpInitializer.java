/*
 * Sets up RxHttp's shared OkHttp client with cookies persisted in the external cache directory and
 * 10-second connect, read and write timeouts. It also turns on request logging and sets a global
 * cache that falls back to cached responses when the network request fails.
 */
package tai.nuclearbomb.simulator.permission;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        // 初始化OkHttpClient
        File cookieFile = new File(app.getExternalCacheDir(), "RxHttpCookie");//设置Cookie缓存地址
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))//持久化Cookie
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);//是否开启调式模式，调式模式下会在控制台打印请求参数和返回结果以及处理方式

        //全局设置缓存
        RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"), 100_000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // The "time" key is left out when cache keys are built, so requests differing only by it
        // share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");//设置解析json时获取的key
    }
}
