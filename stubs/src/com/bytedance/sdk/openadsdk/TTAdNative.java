/*
 * Every load fails at once inside the call and ignores the slot and timeout, where the real SDK
 * fetches an ad and answers later.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the ad SDK's loader (not served): every load answers "no ad" (code 20001).
 */
public class TTAdNative {
    static final int NO_AD = 20001;

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(FullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<ExpressAd> ads);
    }

    /** An interstitial, shown over the activity. */
    public interface FullScreenVideoAd {
        void showFullScreenVideoAd(Activity activity);
    }

    /** A banner, rendered into a view. */
    public interface ExpressAd {
        View getExpressAdView();

        void render();
    }
}
