/*
 * Looks up the view with id xlistview under the given source, fails if it is absent, and assigns
 * it to the target's xlistview field; unbind sets that field back to null.
 */
package cn.brimetec.ammssh.ui.customer;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class CusShopFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.customer.CusShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
