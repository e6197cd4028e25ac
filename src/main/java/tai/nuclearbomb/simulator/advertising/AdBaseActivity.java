package tai.nuclearbomb.simulator.advertising;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.List;

import tai.nuclearbomb.simulator.base.BaseActivity;

/**
 * Screens with a banner. The statics are the ad timing shared by the whole app: LauncherActivity
 * resets them on each cold start and sets the interval from the config server.
 */
public abstract class AdBaseActivity extends BaseActivity {
    public static long lastAdShowTime;
    public static long lastClickTime;
    public static boolean splashEnabled;
    /** Least time between two interstitials, in ms. */
    public static long adIntervalMs = 60 * 1000;

    /**
     * Fills bannerView with a banner ad; with ads off, or no ad to show, both banner holders stay
     * hidden.
     */
    protected void showBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        // Both holders start hidden, so only a loaded ad is shown. bannerView2 is only ever
        // hidden, never filled.
        bannerView.setVisibility(View.GONE);
        if (bannerView2 != null) bannerView2.setVisibility(View.GONE);
        if (AdSettings.adDisabled) return;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSettings.getCodeId())
                .setExpressViewAcceptedSize(AdScreenUtils.getExpressWidth(this), 0).build();
        AdSdkHelper.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                bannerView.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTAdNative.ExpressAd> ads) {
                // With no ad, the holder stays hidden.
                if (ads == null || ads.isEmpty()) return;
                TTAdNative.ExpressAd ad = ads.get(0);
                ad.render();
                // Replaces any view left from an earlier load.
                bannerView.removeAllViews();
                bannerView.addView(ad.getExpressAdView());
                bannerView.setVisibility(View.VISIBLE);
            }
        });
    }
}
