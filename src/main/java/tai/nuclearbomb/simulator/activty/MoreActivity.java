/*
 * Shows the saved ProductModel rows, newest first, as a two-column image grid under a back-enabled
 * top bar with banner ads. An empty label appears when the table has no rows. Tapping an item
 * opens its image in a full-screen preview.
 */
package tai.nuclearbomb.simulator.activty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.activty.whiteboard.adapter.ProductAdapter;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;
import tai.nuclearbomb.simulator.decoration.GridSpacingDecoration;
import tai.nuclearbomb.simulator.entity.ProductModel;

public class MoreActivity extends AdBaseActivity {
    private ProductAdapter adapter;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.empty)
    TextView empty;

    /**
     * Rows are ordered by id descending. The adapter starts empty and is filled only when rows
     * exist, otherwise the empty label is shown. Columns are 2 wide with 10 dp spacing both ways.
     */
    private void initList() {
        adapter = new ProductAdapter(null);
        List<ProductModel> all = LitePal.order("id desc").find(ProductModel.class);
        if (all != null && all.size() > 0) {
            adapter.setList(all);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The lambda parameter shadows the field name, so this.adapter reaches the list's own adapter.
     * The preview closes on tap and shows no download button.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(activity);
        preview.setImage(this.adapter.getItem(position).getImg());
        preview.setEnableClickClose(true);
        preview.setShowDownButton(false);
        preview.start();
    }

    private void initTopBar() {
        topbar.setTitle("我的作品");
        initList();
    }

    /**
     * Callers pass a type extra; the screen shows the same stored list for any value.
     */
    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, MoreActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initViews() {
        getIntent().getIntExtra("type", -1);

        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        initTopBar();

        ViewGroup bannerView2 = findViewById(R.id.bannerView2);
        // Both banner containers go to the base class, which decides what to show.
        showBanner(bannerView, bannerView2);
    }
}
