package tai.nuclearbomb.simulator.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;

/**
 * Binds the top bar and list, and sends clicks on both draw and product to one onClick.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  /**
   * 初始化绑定
   *
   * @param target Tab2Frament
   * @param source 视图
   */
  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // The view variable is reused; each listener is attached before it is reassigned.
    view = c.b(source, R.id.draw, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.b(source, R.id.product, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
