/*
 * Shows a list of drawable resource ids as images, one per row of the item_select_bg layout.
 */
package tai.nuclearbomb.simulator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.nuclearbomb.simulator.R;

public class ImageResAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ImageResAdapter(List<Integer> data) {
        super(R.layout.item_select_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each element is used directly as a drawable resource id, so the list must hold resource
        // ids rather than arbitrary integers.
        helper.setImageResource(R.id.iv, item);
    }
}
