/*
 * Binds OrderCountFragment's single list view by id, failing if the layout lacks it, and nulls the
 * field on unbind.
 */
package cn.brimetec.ammssh.ui.order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class OrderCountFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.order.OrderCountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<ListView>castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
