/*
 * Shows a one-column list of DataModel.getAudio() entries under a titled top bar. A tap stores the
 * tapped item in selectedModel and calls showAd. openPlayer then posts a task to the top bar; if
 * an item is still stored, the task packs its img, title and url into a Bundle and starts
 * BoFangActivity. The stored item is cleared after each openPlayer run, so a second call without a
 * new tap opens nothing.
 */
package tai.nuclearbomb.simulator.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.activty.BoFangActivity;
import tai.nuclearbomb.simulator.advertising.AdFragment;
import tai.nuclearbomb.simulator.adapter.DataModelAdapter;
import tai.nuclearbomb.simulator.decoration.GridSpacingDecoration;
import tai.nuclearbomb.simulator.entity.DataModel;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private DataModelAdapter adapter;
    /**
     * Set on tap and read by openPlayer; null means nothing is waiting to open.
     */
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语音包");
        initList();
    }

    private void initList() {
        adapter = new DataModelAdapter(DataModel.getAudio());
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // One column, with spacing values of 12dp and 10dp converted to pixels for the screen
        // density.
        list.addItemDecoration(new GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter has the same name; the stored item stays
        // set until openPlayer clears it.
        selectedModel = this.adapter.getItem(position);
        showAd();
    }

    @Override
    protected void openPlayer() {
        // Posting runs the launch later on the UI thread, not inside the current call.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("img", selectedModel.img);
                    bundle.putString("title", selectedModel.title);
                    // url is an int here, so it goes in with putInt; reading that key with
                    // getString would give null.
                    bundle.putInt("url", selectedModel.url);
                    Intent intent = new Intent(getContext(), BoFangActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                selectedModel = null;
            }
        });
    }
}
