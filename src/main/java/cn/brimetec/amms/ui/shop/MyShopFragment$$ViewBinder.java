/*
 * Fills MyShopFragment's xlistview field from the view with id xlistview, which must exist, and
 * sets the field back to null on unbind so reSetListView can see the view is gone.
 */
package cn.brimetec.amms.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class MyShopFragment$$ViewBinder<T extends MyShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
