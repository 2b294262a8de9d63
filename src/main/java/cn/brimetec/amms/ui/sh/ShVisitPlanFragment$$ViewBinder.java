/*
 * Connects ShVisitPlanFragment's tabRg and xlistview fields to the views with ids tab_rg and
 * xlistview in the inflated layout, and sets both fields back to null on unbind.
 */
package cn.brimetec.amms.ui.sh;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class ShVisitPlanFragment$$ViewBinder<T extends ShVisitPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_rg, "field 'tabRg'");
    target.tabRg = finder.castView(view, R.id.tab_rg, "field 'tabRg'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing xlistview here is what ShVisitPlanFragment.reSetListView checks for when a reply
    // arrives after the view is gone.
    target.tabRg = null;
    target.xlistview = null;
  }
}
