/*
 * Binds UIModel items into item_tab4 rows, loading each item's path into an image view with Glide
 * and setting its title text.
 */
package tai.nuclearbomb.simulator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.entity.UIModel;

public class UiModelAdapter extends BaseQuickAdapter<UIModel, BaseViewHolder> {

    public UiModelAdapter(List<UIModel> data) {
        super(R.layout.item_tab4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIModel item) {
        // The img view in item_tab4 must be an ImageView for this cast; Glide loads the path
        // asynchronously, tied to the adapter's context.
        Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
