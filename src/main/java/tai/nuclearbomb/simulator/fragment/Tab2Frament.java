/*
 * Shows twenty mipmap images in a two-column staggered grid, plus draw and product buttons, all
 * gated behind showAd. A grid tap records its position. A button tap first requests
 * MANAGE_EXTERNAL_STORAGE and records the view only if the request is granted. openPlayer then
 * posts a task that opens MoreActivity or WhiteBoardActivity for a recorded button, or
 * WhiteBoardActivity with the tapped image id for a recorded position, and clears both records. If
 * both are set, two activities start, button first.
 */
package tai.nuclearbomb.simulator.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.activty.MoreActivity;
import tai.nuclearbomb.simulator.activty.whiteboard.fragment.WhiteBoardActivity;
import tai.nuclearbomb.simulator.advertising.AdFragment;
import tai.nuclearbomb.simulator.adapter.ImageResAdapter;
import tai.nuclearbomb.simulator.decoration.GridSpacingDecoration;
import tai.nuclearbomb.simulator.permission.PermissionHelper;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private ImageResAdapter adapter;

    /**
     * -1 means no grid item is waiting; any other value is the adapter position tapped before
     * showAd.
     */
    private int selectedPosition = -1;
    /**
     * The draw or product view whose permission request was granted; null when none is pending.
     */
    private View clickedView;

    /**
     * Twenty entries, fs0 to fs19 in order.
     */
    private Integer[] imageResIds = new Integer[]{
            R.mipmap.fs0, R.mipmap.fs1, R.mipmap.fs2, R.mipmap.fs3, R.mipmap.fs4, R.mipmap.fs5, R.mipmap.fs6,
            R.mipmap.fs7, R.mipmap.fs8, R.mipmap.fs9, R.mipmap.fs10, R.mipmap.fs11, R.mipmap.fs12,
            R.mipmap.fs13, R.mipmap.fs14, R.mipmap.fs15, R.mipmap.fs16, R.mipmap.fs17, R.mipmap.fs18,
            R.mipmap.fs19
    };

    private void initGrid() {
        // Arrays.asList gives a fixed-size list in array order, so position 3 holds R.mipmap.fs3.
        adapter = new ImageResAdapter(Arrays.asList(imageResIds));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedPosition = position;
                showAd();
            }
        });
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Two columns, with both spacing values set to 10dp and converted to pixels using the
        // activity's display metrics.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));

        list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        topbar.setTitle("画板");
        initGrid();
    }

    @Override
    protected void openPlayer() {
        // The superclass hook runs first; the launch is then posted to the top bar so it runs
        // later on the UI thread.
        super.openPlayer();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.product:
                            MoreActivity.start(activity, 0);
                            break;
                        case R.id.draw:
                            startActivity(new Intent(context, WhiteBoardActivity.class));
                            break;
                    }
                }
                // This is checked separately from clickedView, so a pending button and a pending
                // grid tap both launch. Only this path passes imgResId, the Integer resource id
                // taken from the adapter.
                if (selectedPosition != -1) {
                    Intent intent = new Intent(context, WhiteBoardActivity.class);
                    intent.putExtra("imgResId", adapter.getItem(selectedPosition));
                    startActivity(intent);
                    // Reset right after launching, so a later openPlayer call without a new tap
                    // opens nothing.
                    selectedPosition = -1;
                }
                clickedView = null;
            }
        });
    }

    @OnClick({R.id.draw, R.id.product})
    public void onClick(View view) {
        // clickedView is set only inside onGranted, so a denied request leaves nothing pending and
        // does not reach showAd from here.
        PermissionHelper.requestPermissions(requireActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                clickedView = view;
                showAd();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

    }
}
