/*
 * Looks up the required list view by its id in the inflated layout and assigns it to the
 * fragment's xlistview field on bind, then sets that field back to null on unbind.
 */
package cn.brimetec.amms.ui.yj;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class YjPlanListFragment$$ViewBinder<T extends YjPlanListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
