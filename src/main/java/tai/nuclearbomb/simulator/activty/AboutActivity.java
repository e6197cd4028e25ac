/*
 * Shows a static about screen: getLayoutId names the layout, and initViews fills the bound views
 * with a top bar title, a back button that closes the screen and a fixed version label.
 */
package tai.nuclearbomb.simulator.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.base.BaseActivity;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // The version shown is a literal string, so it changes only when this line is edited.
        version.setText("V1.1");
    }

    private void onBackClick(View view) {
        finish();
    }
}
