/*
 * Links the fragment's list view field to its layout for ButterKnife: bind finds the required view
 * by id and casts it in, and unbind clears the field.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class GoodsPlanFinishListFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.form.GoodsPlanFinishListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Called when the view is torn down, so the fragment keeps no stale view.
   */
  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
