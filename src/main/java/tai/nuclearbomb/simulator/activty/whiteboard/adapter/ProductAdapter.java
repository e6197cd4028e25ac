/*
 * Binds each ProductModel to an item_product row. The picture loads through Glide from the model's
 * img value, and the title is set as text.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.entity.ProductModel;

/**
 * The saved works: each picture with its title.
 */
public class ProductAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {

    public ProductAdapter(List<ProductModel> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel item) {
        // Glide ties the load to the row's ImageView, so a recycled row drops its earlier load and
        // shows the new picture.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }
}
