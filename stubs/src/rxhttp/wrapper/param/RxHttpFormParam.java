package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Stand-in for RxHttp's form request: posts the added fields and parses the JSON reply with Gson
 * on an IO thread, falling back on the cache as RxHttpPlugins' cache mode says.
 */
public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach((key, value) -> form.add(key, String.valueOf(value)));
        String cacheKey = RxHttpPlugins.cacheKey(url, params);
        log("POST " + url + " " + params);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code() + " " + url);
            String body = response.body().string();
            log(body);
            RxHttpPlugins.writeCache(cacheKey, body);
            return body;
        } catch (java.io.IOException e) {
            String cached = RxHttpPlugins.readCache(cacheKey);
            if (cached == null) throw e;
            return cached;
        }
    }
}
