/*
 * Binds the xlistview field of a PromFinishListFragment to the required view with id xlistview,
 * casting it to XListView, and sets the field back to null in unbind.
 */
package cn.brimetec.amms.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

public class PromFinishListFragment$$ViewBinder<T extends cn.brimetec.amms.ui.promotion.PromFinishListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, cn.brimetec.amms.R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
