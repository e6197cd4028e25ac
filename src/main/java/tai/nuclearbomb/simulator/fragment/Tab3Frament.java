/*
 * Shows UIModel.getTab4Ui() items in a two-column grid under a titled top bar. A tap records the
 * position and calls showAd. openPlayer posts a task that, when a position is pending, starts
 * picActivity with that position, and then always resets the position to -1. The title is set
 * inside initList, so initViews needs only that one call.
 */
package tai.nuclearbomb.simulator.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.activty.picActivity;
import tai.nuclearbomb.simulator.advertising.AdFragment;
import tai.nuclearbomb.simulator.adapter.UiModelAdapter;
import tai.nuclearbomb.simulator.decoration.GridSpacingDecoration;
import tai.nuclearbomb.simulator.entity.UIModel;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.list)
    RecyclerView list;

    UiModelAdapter adapter;
    /**
     * -1 marks no pending tap; any other value is the adapter position to hand to picActivity.
     */
    int selectedPosition = -1;

    private void initList() {
        topbar.setTitle("猜题");

        adapter = new UiModelAdapter(UIModel.getTab4Ui());
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns, with both spacing values set to 12dp and converted to pixels.
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        initList();
    }

    @Override
    protected void openPlayer() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    // Only the position is passed, not the item itself.
                    picActivity.Companion.start(activity, selectedPosition);
                }
                // Cleared even when nothing was launched, so repeated openPlayer calls after one
                // tap open at most once.
                selectedPosition = -1;
            }
        });
    }
}
