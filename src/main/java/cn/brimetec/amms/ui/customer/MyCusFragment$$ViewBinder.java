/*
 * Assigns MyCusFragment's xlistview field from the layout view with id xlistview when ButterKnife
 * binds the fragment, and clears it on unbind.
 */
package cn.brimetec.amms.ui.customer;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class MyCusFragment$$ViewBinder<T extends MyCusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the bound layout has no such view.
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    target.xlistview = null;
  }
}
