/*
 * Runs the launch screen. It fetches a remote configuration and turns it into static ad and
 * display settings in AdSettings and AdBaseActivity. It then starts the ad and analytics SDKs,
 * shows a full-screen splash ad, and finally opens MainActivity and finishes. initViews picks one
 * of two config requests. Either request ends, on a reply or on its third failure, in
 * proceedAfterConfig, which calls initAdSdk 500 ms later. initAdSdk either goes straight to
 * navigateToMain or calls loadSplashAd, whose failure and close callbacks also end in
 * navigateToMain.
 */
package tai.nuclearbomb.simulator.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import io.reactivex.rxjava3.observers.DefaultObserver;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.nuclearbomb.simulator.MainActivity;
import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;
import tai.nuclearbomb.simulator.advertising.AdScreenUtils;
import tai.nuclearbomb.simulator.advertising.AdSdkHelper;
import tai.nuclearbomb.simulator.advertising.AdSettings;
import tai.nuclearbomb.simulator.base.BaseActivity;
import tai.nuclearbomb.simulator.entity.AdConfigModel;
import tai.nuclearbomb.simulator.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {
    /**
     * Attempt counter shared by both config requests. Starting at 1, failures move it 1→2 and 2→3
     * with a retry each time, and the third failure gives up, so a request is tried three times.
     */
    private int retryCount = 1;

    /**
     * Splash ad view is rendered into this container, which is made visible only once an ad has
     * rendered.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Exit point of the ad flow; the container is emptied so the ad's views are dropped before
     * this screen finishes.
     */
    private void navigateToMain() {
        // 启动主首页全屏页
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Replies arrive on the main thread and are tied to this activity's lifecycle through RxLife.
     */
    private void requestAdConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", AdSettings.getConfigKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        String status = obj.get("status");
                        // Server status "0" together with this channel's entry equal to "1.1"
                        // (case-insensitive) disables ads without consulting closeAd.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdSettings.adDisabled = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // closeAd decides only for the two channel values named here. For any
                            // other channel, or when closeAd is -1, the channel's own entry
                            // decides: "1.1" disables ads, and any other value, or a missing one,
                            // enables them.
                            if (model.getCloseAd() == -1 || (!"huawei".equals(channel) && !"vivo".equals(channel))) {
                                AdSettings.adDisabled = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            } else {
                                AdSettings.adDisabled = model.getCloseAd() == 1;
                            }
                        }
                        // Vacation mode starts from the model, status "0" forces it to 0, and a
                        // "1" or "2" in the following entry overrides both. For example, vacation
                        // 2 with status "0" gives 0, but adding "1" in that entry gives 1.
                        AdSettings.vacationMode = model.getVacation();
                        if ("0".equals(status)) AdSettings.vacationMode = 0;
                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AdSettings.vacationMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdSettings.vacationMode = 2;
                        }
                        // A numeric entry is read as minutes and stored in milliseconds, e.g. "5"
                        // gives 5 × 60 × 1000 = 300000. Text that is not an integer leaves the
                        // interval as it was.
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdBaseActivity.adIntervalMs = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // With no map, or a non-success code, only closeAd == 1 disables ads.
                        AdSettings.adDisabled = model.getCloseAd() == 1;
                    }
                } else {
                    AdSettings.adDisabled = model.getCloseAd() == 1;
                }
                proceedAfterConfig();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initUmengSdk() {
        UMConfigure.init(this, AdSettings.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Analytics and the ad SDK start only while ads are enabled. If the SDK already reports a
     * finished init, the splash loads at once. A failed init marks ads disabled, so later screens
     * skip them, and moves on.
     */
    private void initAdSdk() {
        if (!AdSettings.adDisabled) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdSettings.adDisabled = true;
                        navigateToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            navigateToMain();
        }
    }

    /**
     * Requests a splash ad with a float express size and a pixel image size from AdScreenUtils,
     * waiting at most 3500 ms.
     */
    private void loadSplashAd() {
        int imageWidth = AdScreenUtils.getImageWidth(this);
        int imageHeight = AdScreenUtils.getImageHeight(this);
        float expressViewWidth = AdScreenUtils.getExpressWidth(this);
        float expressViewHeight = AdScreenUtils.getExpressHeight(this, imageHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();

        TTAdNative ttAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Failing to load or to render leads on to the main screen, so a missing ad does
                // not hold up the launch.
                navigateToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) return;
                // The ad draws itself into the shown container; closing it, whatever the close
                // type, moves on to the main screen.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        navigateToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                navigateToMain();
            }
        }, 3500); //3500为超时时间
    }

    /**
     * Uses a fixed key and, before the ad decision, stores the app name and per-channel ad codes
     * through AdSettings setters. It lacks requestAdConfig's status "0" shortcut that disables
     * ads; the rest of the decoding is the same.
     */
    private void requestChannelConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", "tai.nuclearbomb.simulator");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        AdSettings.setAppName(obj.get("appName"));
                        AdSettings.setHuaweiCode(obj.get("huawei"));
                        AdSettings.setVivoCode(obj.get("vivo"));
                        AdSettings.setXiaomiCode(obj.get("xiaomi"));
                        AdSettings.setOppoCode(obj.get("oppo"));
                        AdSettings.setThreeCode(obj.get("three"));

                        String channel = getString(R.string.channel);
                        if (model.getCloseAd() == -1 || (!"huawei".equals(channel) && !"vivo".equals(channel))) {
                            AdSettings.adDisabled = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        } else {
                            AdSettings.adDisabled = model.getCloseAd() == 1;
                        }

                        AdSettings.vacationMode = model.getVacation();
                        String status = obj.get("status");
                        if ("0".equals(status)) {
                            AdSettings.vacationMode = 0;
                        }
                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AdSettings.vacationMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdSettings.vacationMode = 2;
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdBaseActivity.adIntervalMs = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdSettings.adDisabled = model.getCloseAd() == 1;
                    }
                } else {
                    AdSettings.adDisabled = model.getCloseAd() == 1;
                }
                proceedAfterConfig();
            }

            @Override
            public void onError(Throwable e) {
                // Only one of the two requests runs per launch, so retryCount also starts at 1
                // here.
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    requestChannelConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Without an ad code ID no splash can be requested, so ads are switched off. The Handler uses
     * the calling thread, which is the main thread because replies are observed there.
     */
    private void proceedAfterConfig() {
        if (TextUtils.isEmpty(AdSettings.getCodeId())) {
            AdSettings.adDisabled = true;
        }
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // 应用已在运行时被重新带到前台，直接关闭启动页
        boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        // Returning here skips the resets below, so the running session's ad timing stays as it
        // is.
        if (broughtToFront) {
            finish();
            return;
        }

        // Each fresh launch clears the shared ad timing and click state and allows splash ads
        // again.
        AdBaseActivity.lastAdShowTime = 0;
        AdBaseActivity.lastClickTime = 0;
        AdBaseActivity.splashEnabled = true;

        // Config key "1" or an empty code ID selects the request that also stores the ad codes;
        // otherwise only the ad settings are refreshed.
        if ("1".equals(AdSettings.getConfigKey()) || TextUtils.isEmpty(AdSettings.getCodeId())) {
            requestChannelConfig();
        } else {
            requestAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources remove the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is attached, so these run ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
