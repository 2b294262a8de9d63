/*
 * Looks up the tab radio group and the pull-to-refresh list by resource id in the inflated view
 * and stores them in the fragment's tabRg and xlistview fields. unbind clears both fields so the
 * fragment no longer holds the views.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class VisitPlanFragment$$ViewBinder<T extends cn.brimetec.amms.ui.work.VisitPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so
    // both views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tab_rg, "field 'tabRg'");
    target.tabRg = finder.castView(view, R.id.tab_rg, "field 'tabRg'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    target.tabRg = null;
    target.xlistview = null;
  }
}
