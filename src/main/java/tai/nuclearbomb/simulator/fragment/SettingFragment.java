/*
 * Settings screen with a top bar, a personalized-recommendation toggle, and entries for feedback
 * and two privacy pages. At start the toggle icon mirrors AdSdkHelper.isNoticeOpen(). Each tap
 * flips both the icon and the stored flag, then shows a toast. The toggle is visible only when the
 * channel string resource equals "vivo". Clicks from all four ids go through viewClick, which
 * switches on the view id.
 */
package tai.nuclearbomb.simulator.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.activty.FeedbackActivity;
import tai.nuclearbomb.simulator.activty.PrivacyActivity;
import tai.nuclearbomb.simulator.advertising.AdSdkHelper;
import tai.nuclearbomb.simulator.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");

        if (AdSdkHelper.isNoticeOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        String channel = getString(R.string.channel);
        // Any other channel hides the toggle, but the stored flag is left as it is.
        if ("vivo".equals(channel))
            qib_user_notice.setVisibility(View.VISIBLE);
        else
            qib_user_notice.setVisibility(View.GONE);
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Reads the current flag and moves to the opposite state, updating the icon, the
                // stored flag and the toast together so they stay in step.
                if (AdSdkHelper.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // The int passed to PrivacyActivity.start differs per entry: policy passes 1 and
                // layoutPrivacy passes 0.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
