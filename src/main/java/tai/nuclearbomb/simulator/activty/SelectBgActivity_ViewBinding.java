/*
 * Assigns SelectBgActivity's top bar and image list from the inflated layout. Each lookup fails if
 * its view is missing or has another type.
 */
package tai.nuclearbomb.simulator.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.nuclearbomb.simulator.R;

public class SelectBgActivity_ViewBinding implements Unbinder {
  public SelectBgActivity_ViewBinding(SelectBgActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
