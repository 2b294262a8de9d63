/*
 * Attaches the list view found under R.id.xlistview in the given source to the fragment's
 * xlistview field on bind, failing if it is absent, and clears that field on unbind.
 */
package cn.brimetec.ammssh.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class MyShopFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.shop.MyShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field \'xlistview\'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field \'xlistview\'");
  }

  @Override
  public void unbind(T target) {
    target.xlistview = null;
  }
}
