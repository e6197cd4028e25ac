package tai.nuclearbomb.simulator.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.entity.UIModel;

/**
 * Loads item.path through Glide into img, so local or remote paths both go through the image
 * loader.
 */
public class UiModelAdapter extends g.a.a.a.a.a<UIModel, BaseViewHolder> {

    public UiModelAdapter(List<UIModel> data) {
        super(R.layout.item_tab4, data);
    }

    @Override
    protected void h(BaseViewHolder helper, UIModel item) {
        com.bumptech.glide.b.u(o()).s(item.path).p0((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
