/*
 * Titled screen whose top-bar "选择" button launches a single-image pick with request code 1 through
 * a PickMediaContract launcher. The launcher is assigned in initViews after the button listener is
 * attached. The listener reads it only when clicked, by which time the assignment has already run.
 */
package tai.nuclearbomb.simulator.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.quexin.pickmedialib.PickMediaResult;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.advertising.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<PickMediaParams> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
        // The handler dereferences launcher only at click time, after the assignment below has
        // completed.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PickMediaParams params = new PickMediaParams();
                        params.image();
                        // Image mode with request code 1; unlike TestFragment's multi-pick
                        // buttons, it makes no maxCount call.
                        params.requestCode(1);
                        launcher.launch(params);
                    }
                });

        launcher = registerForActivityResult(new PickMediaContract(),
                new ActivityResultCallback<PickMediaResult>() {
                    @Override
                    public void onActivityResult(PickMediaResult result) {
                        result.isPicked();
                    }
                });
    }

    /**
     * Left empty, so this tab does nothing when openPlayer is invoked.
     */
    @Override
    protected void openPlayer() {

    }
}
