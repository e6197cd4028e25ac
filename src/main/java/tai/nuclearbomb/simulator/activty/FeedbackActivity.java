/*
 * Collects feedback in two text fields. initViews sets the title, adds a back button that finishes
 * the activity and shows the banner, while the submit click reaches onViewClick through the
 * binding class. A submission is accepted when either field holds text other than whitespace.
 */
package tai.nuclearbomb.simulator.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;

public class FeedbackActivity extends AdBaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.etContent1)
    EditText etContent1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view){
        if (view.getId() == R.id.btnSubmit) {
            String content = etContent1.getText().toString();
            String content1 = etContent.getText().toString();
            // Both fields are trimmed, so input made only of spaces counts as empty, and text in
            // just one of the two fields is enough to pass.
            if (content.trim().isEmpty() && content1.trim().isEmpty()) {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                // On acceptance, the only visible effects are this toast and the screen closing.
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
