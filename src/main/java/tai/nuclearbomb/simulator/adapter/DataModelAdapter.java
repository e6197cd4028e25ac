/*
 * Binds a list of DataModel items into rows of the item_tab2 layout, copying each item's title and
 * misoshu text into the title and miaoshu text views as rows are shown.
 */
package tai.nuclearbomb.simulator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.entity.DataModel;

public class DataModelAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataModelAdapter(List<DataModel> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.miaoshu, item.misoshu);
    }
}
