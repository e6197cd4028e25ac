package tai.nuclearbomb.simulator.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;

/**
 * Binds the banner, text and list; a missing id in fragment_tab3 fails during binding.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
  /**
   * 初始化绑定
   *
   * @param target Tab3Frament
   * @param source 视图
   */
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivBanner = c.c(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tv1 = c.c(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
