/*
 * Fills HomeFrament's topbar and list fields from the inflated view by resource id, checking each
 * view against its expected type. A missing or wrongly typed view raises an exception whose
 * message names the field.
 */
package tai.nuclearbomb.simulator.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;

public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * 初始化绑定
     *
     * @param target HomeFrament
     * @param source 视图
     */
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
