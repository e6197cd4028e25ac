package tai.nuclearbomb.simulator.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.nuclearbomb.simulator.R;

/**
 * Shows each string in the tv view of item_xx; data is supplied later.
 */
public class StringAdapter extends g.a.a.a.a.a<String, BaseViewHolder> {

    public StringAdapter() {
        super(R.layout.item_xx);
    }

    @Override
    protected void h(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv, s);
    }
}
