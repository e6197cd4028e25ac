/*
 * Checks the ad layer: launching through LauncherActivity with and without an ad app id,
 * AdFragment.showAd under each branch, and the banners in FeedbackActivity. Before each test it
 * resets static state: the AdSdkHelper initialised flag through reflection, and the adDisabled and
 * vivoCode switches in AdSettings. It also starts the config server from TestSupport's default
 * stub file, whose base URL the app reads from a system property. After each test the server is
 * stopped and appId is reset, since these statics would otherwise carry over to later tests in the
 * same process.
 */
package tai.nuclearbomb.simulator.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.nuclearbomb.simulator.MainActivity;
import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.TestSupport;
import tai.nuclearbomb.simulator.activty.FeedbackActivity;
import tai.nuclearbomb.simulator.activty.LauncherActivity;

/** The ad SDK at launch, the interstitial before a tab opens something, the banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private HttpServer server;

    @Before
    public void freshSdk() throws Exception {
        // The flag is private and static, so reflection resets it on a null target; without the
        // reset, the SDK would count as initialised after an earlier test.
        java.lang.reflect.Field initialized = AdSdkHelper.class.getDeclaredField("mInitalized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        AdSettings.adDisabled = false;
        AdSettings.vivoCode = null;
        // A null json makes startServer serve the stub config file and set api.baseUrl to the new
        // port.
        server = TestSupport.startServer(null);
    }

    @After
    public void stop() {
        server.stop(0);
        // One test sets appId, so it is put back after every test.
        AdSettings.appId = "";
    }

    private static void launchToMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // awaitStarted runs the looper until the launcher starts something, and that must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted(launcher).getComponent().getClassName());
    }

    @Test
    public void sdkInitThenNoSplashOpensMain() throws Exception {
        // With a non-empty app id, SDK initialisation is expected to succeed, and ads stay on.
        AdSettings.appId = "5001";
        launchToMain();
        assertTrue(TTAdSdk.isInitSuccess());
        assertFalse(AdSettings.adDisabled);
    }

    @Test
    public void failedSdkInitTurnsAdsOffAndOpensMain() throws Exception {
        // appId is left as the teardown set it, so initialisation is expected to fail, which must
        // turn adDisabled on while still opening MainActivity.
        launchToMain();
        assertFalse(TTAdSdk.isInitSuccess());
        assertTrue(AdSettings.adDisabled);
    }

    /**
     * Counts openPlayer calls instead of opening anything, and borrows the Tab4 layout so the
     * fragment can build a view.
     */
    public static class CountingFragment extends AdFragment {
        int opened;

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_tab4;
        }

        @Override
        protected void openPlayer() {
            opened++;
        }
    }

    @Test
    public void everyShowAdPathOpensThePlayerOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // Added without a container so that showAd has an attached activity to work with.
        main.getSupportFragmentManager().beginTransaction().add(fragment, "ads").commitNow();
        // Three branches follow: ads off, an ad shown just now, and no ad since time 0; each must
        // open the player exactly once, so the count goes 1, 2, 3.
        AdSettings.adDisabled = true;
        fragment.showAd();
        assertEquals(1, fragment.opened);
        AdSettings.adDisabled = false;
        AdBaseActivity.lastAdShowTime = System.currentTimeMillis();
        fragment.showAd();
        assertEquals(2, fragment.opened);
        AdBaseActivity.lastAdShowTime = 0;
        fragment.showAd();
        assertEquals(3, fragment.opened);
    }

    @Test
    public void bannerStaysHiddenWithAdsOffOrNoAd() {
        // With ads on but no ad loaded, both banner views stay GONE.
        FeedbackActivity noAd = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals(View.GONE, noAd.findViewById(R.id.bannerView).getVisibility());
        assertEquals(View.GONE, noAd.findViewById(R.id.bannerView2).getVisibility());
        // With ads switched off, the first banner stays GONE as well.
        AdSettings.adDisabled = true;
        FeedbackActivity off = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals(View.GONE, off.findViewById(R.id.bannerView).getVisibility());
    }
}
