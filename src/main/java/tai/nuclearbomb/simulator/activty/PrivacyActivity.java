/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra. A
 * type of 0 fetches the policy from the server and falls back to a bundled HTML asset. Any other
 * type loads the bundled agreement asset. After each page finishes, JavaScript calls insert the
 * company and app names into the page, plus a notice for one channel.
 */
package tai.nuclearbomb.simulator.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import io.reactivex.rxjava3.observers.DefaultObserver;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.base.BaseActivity;
import tai.nuclearbomb.simulator.entity.ApiConfig;
import tai.nuclearbomb.simulator.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * A loading indicator covers the request and is dismissed on the reply, on error or on
     * completion. Only a success code with non-empty content replaces the bundled page.
     */
    private void loadPolicy() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.getPolicy);

        request.add("umengid", "tai.nuclearbomb.simulator");
        request.asClass(PolicyModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyModel>() {
            @Override
            public void onNext(PolicyModel model) {
                dismissLoading();
                if (model.code == PolicyModel.SUCCESSCODE && model.obj != null && !TextUtils.isEmpty(model.obj.privContent)) {
                    // The content is run through Html.fromHtml and turned into a string before
                    // being loaded with a null base URL.
                    String html = Html.fromHtml(model.obj.privContent).toString();
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, PrivacyActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // These scripts run after every page load, remote or bundled; each string resource is
        // placed inside single quotes as the function argument, and the results are ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // Only a build whose channel resource matches this value receives the extra
                // notice.
                if ("vivo".equals(PrivacyActivity.this.getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });

        // A missing extra counts as 0, so the policy is the default.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();

        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }
}
