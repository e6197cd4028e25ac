/*
 * Handles one-time startup of the TTAdSdk ad SDK and the user's personalised-ads choice. init
 * builds a config from AdSettings and the stored choice, then starts the SDK once per process
 * behind a static flag. The choice is kept in the ADNotice preferences under isOpen, defaulting to
 * true. setNoticeOpen saves it and pushes it to the running SDK.
 */
package tai.nuclearbomb.simulator.advertising;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import tai.nuclearbomb.simulator.App;

public class AdSdkHelper {
    /**
     * Set as soon as TTAdSdk.init is called, before its callback fires, so every later init call
     * skips the SDK and calls success directly.
     */
    private static boolean mInitalized;
    private static TTAdConfig buildConfig() {
        // adMode 2 leaves out directDownloadNetworkType; otherwise the two configs match.
        if (AdSettings.adMode == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdSettings.getAppId())
                    .data(buildPersonalAdsData(isNoticeOpen()))
                    .useTextureView(true) //默认使用TextureView播放视频
                    .debug(false)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .supportMultiProcess(false)//是否支持多进程，true支持
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(AdSettings.getAppId())
                    .directDownloadNetworkType()
                    .data(buildPersonalAdsData(isNoticeOpen()))
                    .useTextureView(true) //默认使用TextureView播放视频
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false)
                    .supportMultiProcess(false)//是否支持多进程，true支持
                    .build();
        }
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!mInitalized) {

            TTAdSdk.init(App.getContext(), buildConfig(), callback);

            mInitalized = true;
        } else {
            // A later caller gets success at once, even while the first init is still running.
            if (callback != null) callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * For true this yields [{"name":"personal_ads_type","value":"1"}], and for false the same
     * array with value "0"; if building the JSON throws, it returns the empty string.
     */
    private static String buildPersonalAdsData(boolean isNoticeOpen) {
        String personal_ads = "";
        try {
            JSONArray personalAdsTypeArray = new JSONArray();
            JSONObject personalAdsTypeObj = new JSONObject();
            personalAdsTypeObj.put("name", "personal_ads_type");
            personalAdsTypeObj.put("value", isNoticeOpen ? "1" : "0");
            personalAdsTypeArray.put(personalAdsTypeObj);
            personal_ads = personalAdsTypeArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return personal_ads;
    }

    public static boolean isNoticeOpen() {
        SharedPreferences mPreferences =
                App.getContext()
                        .getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        return mPreferences.getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    public static void setNoticeOpen(boolean isOpen) {
        SharedPreferences mPreferences =
                App.getContext()
                        .getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        mPreferences.edit().putBoolean("isOpen", isOpen).apply();
        // The preference is saved first, so a later buildConfig reads the same value; the pushed
        // config carries only the personal-ads data.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsData(isOpen)).build());
    }
}
