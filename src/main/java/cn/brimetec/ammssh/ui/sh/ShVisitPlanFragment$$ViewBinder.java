/*
 * Connects the tab radio group and the list of ShVisitPlanFragment to their views: bind finds each
 * by id and stores it in the fragment's field, and unbind sets both fields back to null.
 */
package cn.brimetec.ammssh.ui.sh;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class ShVisitPlanFragment$$ViewBinder<T extends ShVisitPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw an error that names the field.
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
