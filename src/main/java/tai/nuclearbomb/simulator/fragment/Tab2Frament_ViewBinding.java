/*
 * Binds Tab2Frament's topbar and list fields by id with type checks, then attaches debouncing
 * click listeners to the draw and product views; both listeners forward to onClick. The two button
 * views are not kept on the target. A missing id in the layout raises an exception whose text
 * names the field or method.
 */
package tai.nuclearbomb.simulator.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  /**
   * 初始化绑定
   *
   * @param target Tab2Frament
   * @param source 视图
   */
  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // One local is reused for both button lookups, since neither view is stored on the target.
    View view;
    view = Utils.findRequiredView(source, R.id.draw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
