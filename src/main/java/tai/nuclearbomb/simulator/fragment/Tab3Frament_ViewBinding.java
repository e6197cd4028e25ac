/*
 * Assigns Tab3Frament's topbar, ivBanner, tv1 and list from the inflated view by id, checking each
 * against its expected widget type. No click listeners are attached here. A missing or wrongly
 * typed view raises an exception that names the field.
 */
package tai.nuclearbomb.simulator.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  /**
   * 初始化绑定
   *
   * @param target Tab3Frament
   * @param source 视图
   */
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
