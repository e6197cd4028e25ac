/*
 * Drives MainActivity, TestFragment and the screens opened by intent under Robolectric, and checks
 * what each one starts, shows or finishes. Media picking is checked in two steps: the
 * started-for-result intent is popped from the activity shadow, then a made-up result is fed back
 * with receiveResult and the tip dialog's text is read through TestSupport. The article test runs
 * its own loopback HttpServer with fixed HTML and runs the main looper until the WebView receives
 * its data. It then opens a second article whose address cannot be reached. The player test
 * registers media info with ShadowMediaPlayer before the activity is built.
 */
package tai.nuclearbomb.simulator.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tai.nuclearbomb.simulator.MainActivity;
import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.TestSupport;
import tai.nuclearbomb.simulator.entity.ArticleModel;
import tai.nuclearbomb.simulator.fragment.TestFragment;

/** The media picker from Tab4 and TestFragment, and the screens opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void tab4PicksOneImage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth fragment in MainActivity's manager is taken to be Tab4, and its button is
        // found by its label text rather than by an id.
        TestSupport.findByText(main.getSupportFragmentManager().getFragments().get(3).getView(), "选择").performClick();
        // Pops the intent the click started for a result; if the click started nothing, the test
        // fails here.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // For a single image the extra must be absent, not merely false.
        assertFalse(pick.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
    }

    @Test
    public void testFragmentTipsWhatWasPicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestFragment fragment = new TestFragment();
        // commitNow attaches the fragment at once, so getView on the next line is not null; a
        // plain commit would leave the view unset until the looper ran.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();

        view.findViewById(R.id.pickImage).performClick();
        Intent one = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(one, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/bomb.png")));
        assertTrue(TestSupport.tipShows("/sdcard/bomb.png"));

        view.findViewById(R.id.pickVideos).performClick();
        Intent videos = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("video/*", videos.getType());
        assertTrue(videos.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        // Several videos come back as ClipData rather than setData; one raw-URI item plus one
        // added item make two, so the tip must report a count of 2.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/a.mp4"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/b.mp4")));
        data.setClipData(clip);
        shadowOf(main).receiveResult(videos, Activity.RESULT_OK, data);
        assertTrue(TestSupport.tipShows("选择了2个视频"));
    }

    @Test
    public void aboutShowsTheVersionAndBackCloses() {
        // setup() runs create, start and resume, so the version text and the click listeners are
        // in place.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The top bar's right button acts as back here; isFinishing becomes true once finish has
        // been called.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void articleShowsOnlyTheContentBlocks() throws Exception {
        // The page mixes blocks that must survive (paragraph, styled image and link inside
        // single-content) with blocks that must go (the nav div outside it and the reply-read div
        // inside it); the later assertions expect only this pruned content, with width 100%, no
        // style attribute and no href.
        String page = "<html><body><div class='nav'>菜单</div><div class='single-content'><p>正文</p>"
                + "<img src='a.png' style='width:10px'><a href='http://x/'>链接</a><div class='reply-read'>回复</div></div></body></html>";
        // Port 0 makes the system pick a free loopback port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The length is the UTF-8 byte count, not the string length, because the page has
            // multi-byte characters.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The finally block stops the server even when an assertion fails, so the server does not
        // outlive the test.
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/article";
            ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                    new Intent().putExtra("model", new ArticleModel("t", "", url))).setup().get();
            WebView webView = article.findViewById(R.id.webView);
            // The page is fetched off the main thread; await runs up to 200 rounds of 100 ms
            // looper time plus 20 ms of sleep, and it returns quietly on timeout, so a page that
            // never loads fails on the next line instead.
            TestSupport.await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
            String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
            // The HTML is passed as the message, so a failure prints what was actually loaded.
            assertTrue(html, html.contains("正文") && html.contains("width=\"100%\"") && html.contains("<a>链接</a>"));
            assertFalse(html, html.contains("菜单") || html.contains("回复") || html.contains("style"));

            // The progress bar is expected to be the WebView's first child.
            ProgressBar progress = (ProgressBar) ((android.view.ViewGroup) webView).getChildAt(0);
            // Calling the chrome client by hand stands in for load progress: at 40 the bar is
            // visible and shows 40, and at 100 it is hidden with GONE.
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
            assertEquals(View.VISIBLE, progress.getVisibility());
            assertEquals(40, progress.getProgress());
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
            assertEquals(View.GONE, progress.getVisibility());
        } finally {
            server.stop(0);
        }

        // Nothing is expected to listen on loopback port 1, so this load fails.
        ArticleDetailActivity failed = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("model", new ArticleModel("t", "", "http://127.0.0.1:1/none"))).setup().get();
        // Checks that a dialog exists before calling tipShows, because tipShows would dereference
        // a null latest dialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && TestSupport.tipShows("加载失败，请重试！"));
        assertTrue(TestSupport.tipShows("加载失败，请重试！"));
        // A failed load only shows the tip; the activity stays open.
        assertFalse(failed.isFinishing());
    }

    @Test
    public void simplePlayerPlaysTheAddressUnderItsTitle() {
        String address = "http://127.0.0.1/video.mp4";
        // The MediaPlayer shadow needs media info for each data source before it can prepare: here
        // 8000 ms long with no preparation delay. The key is built from the application, the Uri
        // and null headers, to match how the player sets its source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(address), null),
                new ShadowMediaPlayer.MediaInfo(8000, 0));
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "沙皇炸弹").putExtra("rawId", address)).setup().get();
        // Lets the player's posted work run before its title is looked up.
        TestSupport.idle();
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertNotNull(TestSupport.findByText(video, "沙皇炸弹"));
        // Back is expected to finish the activity rather than only leave the video view.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
