/*
 * Binds the list fragment's single required view, the XListView with ID xlistview, into its field.
 * unbind clears that field again, so the fragment drops its reference when its view is destroyed.
 */
package cn.brimetec.amms.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class PromPlanListFragment$$ViewBinder<T extends PromPlanListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    target.xlistview = null;
  }
}
