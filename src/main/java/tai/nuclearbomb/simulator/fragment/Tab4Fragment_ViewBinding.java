/*
 * Looks up Tab4Fragment's list and topbar by id in the inflated view and casts each to its
 * declared type. If either is missing from the layout, an exception naming the field is raised.
 */
package tai.nuclearbomb.simulator.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
    /**
     * 初始化绑定
     *
     * @param target Tab4Fragment
     * @param source 视图
     */
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
