/*
 * Binds the fragment's xlistview field to the view with id xlistview, failing if that view is
 * missing from the layout, and sets the field back to null on unbind.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class GoodsPlanFinishListFragment$$ViewBinder<T extends GoodsPlanFinishListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = (XListView) finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    target.xlistview = null;
  }
}
