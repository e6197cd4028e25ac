package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served, not rebuilt): init succeeds
 * for a config with an app id and fails without one; every ad load answers "no ad".
 */
public class TTAdSdk {
    private static boolean initSuccess;
    private static TTAdConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        initSuccess = !TextUtils.isEmpty(adConfig.appId);
        if (callback == null) return;
        if (initSuccess) callback.success();
        else callback.fail(4000, "app id is empty");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Takes the new personal-ads data into the running config. */
    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) config.data = adConfig.data;
    }
}
