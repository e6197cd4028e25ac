package tai.nuclearbomb.simulator.advertising;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import tai.nuclearbomb.simulator.base.BaseFragment;

/**
 * Tabs whose taps pass through an interstitial first. Every path of showAd() ends in exactly one
 * openPlayer(), where the tab opens what was tapped.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Asks for an interstitial only when ads are on and adIntervalMs has passed since the last
     * one was shown; otherwise, or when none comes, goes straight on.
     */
    protected void showAd() {
        long now = System.currentTimeMillis();
        // With the 60 000 ms default, a tap 30 s after the last ad skips the ad. A lastAdShowTime
        // of 0 lets the first request through.
        if (AdSettings.adDisabled || now - AdBaseActivity.lastAdShowTime < AdBaseActivity.adIntervalMs) {
            openPlayer();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSettings.getCodeId())
                .setExpressViewAcceptedSize(AdScreenUtils.getExpressWidth(activity), 0).build();
        AdSdkHelper.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                openPlayer();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTAdNative.FullScreenVideoAd ad) {
                // Stamped when the ad loads, so the next interval counts from this point.
                AdBaseActivity.lastAdShowTime = System.currentTimeMillis();
                ad.showFullScreenVideoAd(activity);
                // Called right after asking the ad to show, not after it closes.
                openPlayer();
            }
        });
    }

    protected void openPlayer() {
    }
}
