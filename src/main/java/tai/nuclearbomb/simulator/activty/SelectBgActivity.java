/*
 * Offers a fixed set of background images in a two-column staggered grid. The chosen resource ID
 * is returned to the caller through the activity-result mechanism. Tapping an item sets RESULT_OK
 * with the ID and closes the screen.
 */
package tai.nuclearbomb.simulator.activty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Arrays;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;
import tai.nuclearbomb.simulator.adapter.ImageResAdapter;

public class SelectBgActivity extends AdBaseActivity {
    /**
     * Twenty drawable IDs, boxed as Integer so Arrays.asList yields a List<Integer> for the
     * adapter.
     */
    private Integer[] bgResIds = {
            R.mipmap.fs0, R.mipmap.fs1, R.mipmap.fs2, R.mipmap.fs3, R.mipmap.fs4, R.mipmap.fs5, R.mipmap.fs6, R.mipmap.fs7, R.mipmap.fs8, R.mipmap.fs9,
            R.mipmap.fs10, R.mipmap.fs11, R.mipmap.fs12, R.mipmap.fs13, R.mipmap.fs14, R.mipmap.fs15, R.mipmap.fs16, R.mipmap.fs17, R.mipmap.fs18, R.mipmap.fs19,
    };
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private ImageResAdapter adapter;

    /**
     * Leaving without a pick sets no result, so the caller receives RESULT_CANCELED.
     */
    private void onBackClick(View v) {
        finish();
    }

    public static void start(Activity ctx) {
        Intent i = new Intent(ctx, SelectBgActivity.class);
        // The caller must be an Activity and should check request code 103 in its result handler.
        ctx.startActivityForResult(i, 103);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bg;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("选择背景");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        adapter = new ImageResAdapter(Arrays.asList(bgResIds));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                // The extra "imgResId" carries the tapped resource ID, e.g. position 0 returns
                // R.mipmap.fs0.
                intent.putExtra("imgResId", adapter.getItem(i));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);
    }
}
