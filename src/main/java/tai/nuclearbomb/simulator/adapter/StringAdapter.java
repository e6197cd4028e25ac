/*
 * Shows plain strings in the item_xx layout's tv text view; it is built with no data, so items
 * must be supplied after construction.
 */
package tai.nuclearbomb.simulator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.nuclearbomb.simulator.R;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringAdapter() {
        super(R.layout.item_xx);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv, s);
    }
}
