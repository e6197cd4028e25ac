/*
 * Shows one article. initViews reads an ArticleModel from the launching intent, then loadArticle
 * downloads the page with Jsoup on a worker thread, tidies the markup and hands the resulting HTML
 * back to the main thread for the web view. The loading indicator is shown before the download and
 * dismissed on both the success and the failure path.
 */
package tai.nuclearbomb.simulator.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;
import tai.nuclearbomb.simulator.entity.ArticleModel;
import tai.nuclearbomb.simulator.view.ProgressWebView;

public class ArticleDetailActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The intent must carry a serializable ArticleModel under "model", and its url is the page
        // that loadArticle fetches.
        ArticleModel model = (ArticleModel)getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }


    private void loadArticle(String url) {
        showLoading("加载中...");
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // The network request runs here, off the main thread, because it blocks until
                    // the whole page has arrived.
                    Element document = Jsoup.connect(url).get();


                    Elements contents = document.getElementsByClass("single-content");
                    Elements images = document.getElementsByTag("img");
                    // Images lose their inline styles and are set to full width with automatic
                    // height, so they scale to the width of the web view.
                    for (Element e : images){
                        e.removeAttr("style");
                        e.attr("width", "100%").attr("height", "auto");
                    }

                    Elements hrefs = document.getElementsByTag("a");
                    // Removing href keeps the link text on screen but leaves nothing to navigate
                    // to inside the web view.
                    for (Element e : hrefs){
                        e.removeAttr("href");
                    }

                    Elements reply = document.getElementsByClass("reply-read");
                    if (reply != null){
                        reply.remove();
                    }

                    // The edits above were made on the whole document, but the content elements
                    // hold the same nodes, so html() here serializes the already rewritten images
                    // and links and none of the removed reply-read blocks.
                    String html = contents.html();
                    // Posting through topBar moves the result back onto the main thread, where the
                    // web view and the loading indicator may be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showSuccessTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }


}
