/*
 * Looks up the required view with id xlistview in the source, casts it and stores it in the
 * fragment's xlistview field. Unbind sets that field back to null.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class GoodsPlanListFragment$$ViewBinder<T extends GoodsPlanListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    target.xlistview = null;
  }
}
