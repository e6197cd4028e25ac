/*
 * Drives LauncherActivity under Robolectric against a loopback config server. It checks what each
 * config reply leaves in the static AdSettings fields and in AdBaseActivity.adIntervalMs. Those
 * fields are static and shared by every test, so reset() restores them before each test, and
 * stop() shuts the server afterwards. Every launch must end by starting MainActivity, even when
 * the server only answers 503. The last test checks that PrivacyActivity shows the server's policy
 * text, or the bundled asset page when the reply has no policy.
 */
package tai.nuclearbomb.simulator.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.nuclearbomb.simulator.MainActivity;
import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.TestSupport;
import tai.nuclearbomb.simulator.activty.LauncherActivity;
import tai.nuclearbomb.simulator.activty.PrivacyActivity;

/** The launcher's rules and the policy page, against the replacement config server. */
@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {
    private HttpServer server;

    @Before
    public void reset() {
        // Static state outlives a test, so every code and the app name are nulled. Otherwise a
        // code stored by one test would change which request the next launch makes.
        AdSettings.appName = AdSettings.huaweiCode = AdSettings.vivoCode = AdSettings.xiaomiCode = AdSettings.oppoCode = AdSettings.threeCode = null;
        AdSettings.adDisabled = false;
        AdSettings.vacationMode = 0;
        // 60 * 1000 = 60000 ms, the value the baidu test expects to see replaced by 300000.
        AdBaseActivity.adIntervalMs = 60 * 1000;
    }

    @After
    public void stop() {
        // The server is still null when a test fails before starting one. stop(0) closes it
        // without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    /**
     * Builds a reply whose configs hold the key nuclearbomb, with policies left empty. obj is a
     * raw JSON fragment: adConfig(0, 1, "\"meizu\":\"2\"") yields
     * ...,"vacation":1,"obj":{"meizu":"2"}}}...
     */
    private static String adConfig(int closeAd, int vacation, String obj) {
        return "{\"configs\":{\"nuclearbomb\":{\"closeAd\":" + closeAd + ",\"vacation\":" + vacation + ",\"obj\":{" + obj + "}}},\"policies\":{}}";
    }

    /** Launches as after a first launch that stored the vivo code, so the config-key request runs. */
    private void launchWithCode(String json) throws Exception {
        server = TestSupport.startServer(json);
        // Stands for a code stored on an earlier launch. channelPathStoresCodesAndAppName launches
        // with no code and instead expects the codes and app name to be filled in.
        AdSettings.setVivoCode("vivo-splash-001");
        launch();
    }

    private void launch() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Whatever the reply, the launcher must hand over to MainActivity; a launch that stalls
        // fails here.
        Intent next = TestSupport.awaitStarted(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void channelPathStoresCodesAndAppName() throws Exception {
        server = TestSupport.startServer(null);
        launch();
        assertEquals("核弹模拟器", AdSettings.appName);
        assertEquals("hw-splash-001", AdSettings.huaweiCode);
        assertEquals("vivo-splash-001", AdSettings.getCodeId());
    }

    @Test
    public void statusZeroWithChannelEntryDisablesAdsWhateverCloseAdSays() throws Exception {
        // A status of "0" together with a vivo entry must disable ads even though closeAd is 0.
        launchWithCode(adConfig(0, 0, "\"status\":\"0\",\"vivo\":\"1.1\""));
        assertTrue(AdSettings.adDisabled);
    }

    @Test
    public void meizuOverridesVacationAndStatusZeroClearsIt() throws Exception {
        // meizu "2" must win over vacation 1. The second launch runs without a reset, so its
        // expected 0 shows that status "0" clears the 2 left by the first launch.
        launchWithCode(adConfig(0, 1, "\"status\":\"0\",\"vivo\":\"1.0\",\"meizu\":\"2\""));
        assertEquals(2, AdSettings.vacationMode);
        launchWithCode(adConfig(0, 1, "\"status\":\"0\",\"vivo\":\"1.0\""));
        assertEquals(0, AdSettings.vacationMode);
    }

    @Test
    public void baiduSetsTheIntervalInMinutesAndANonNumberKeepsIt() throws Exception {
        // baidu is read as minutes: 5 * 60 * 1000 = 300000 ms. The second launch starts from that
        // 300000, so "five" must leave it as it is rather than restore 60000.
        launchWithCode(adConfig(-1, 0, "\"baidu\":\"5\""));
        assertEquals(300000, AdBaseActivity.adIntervalMs);
        launchWithCode(adConfig(-1, 0, "\"baidu\":\"five\""));
        assertEquals(300000, AdBaseActivity.adIntervalMs);
    }

    @Test
    public void serverDownOpensMainAfterThreeRequests() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back through getAddress()
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Length -1 sends no body, so every request fails with 503.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        // The api.baseUrl property sends the app's requests to this server.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        launch();
        // Exactly three requests must reach the failing server before MainActivity opens.
        assertEquals(3, requests.get());
    }

    @Test
    public void privacyPolicyShowsTheServersTextElseTheAssetPage() throws Exception {
        server = TestSupport.startServer(null);
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 0)).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        // The policy text arrives after setup returns, so the test polls until loadDataWithBaseURL
        // has been called.
        TestSupport.await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h2>隐私政策</h2>"));
        // This server is stopped here because the field is about to be replaced, and stop() in
        // @After only closes the last one.
        server.stop(0);

        // With empty policies there is no policy text. The page must load the asset file instead
        // and stay open.
        server = TestSupport.startServer(adConfig(0, 0, ""));
        policy = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 0)).setup().get();
        WebView fallback = policy.findViewById(R.id.webView);
        TestSupport.await(() -> shadowOf(fallback).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(fallback).getLastLoadedUrl());
        assertFalse(policy.isFinishing());
    }
}
