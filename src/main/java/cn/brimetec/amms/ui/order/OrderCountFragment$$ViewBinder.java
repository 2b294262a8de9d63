/*
 * Binds the single list view of the order-compliance screen, failing if the id is absent, and
 * clears it on unbind.
 */
package cn.brimetec.amms.ui.order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class OrderCountFragment$$ViewBinder<T extends OrderCountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
