/*
 * Binds the fragment's two UnScrollListView fields, planLv and planLvMonth, to the required views
 * plan_lv and plan_lv_month, and nulls both on unbind so no reference to a destroyed view remains.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class ShopFormReachFragment$$ViewBinder<T extends ShopFormReachFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its view is missing from the inflated layout, so both ids must exist
   * there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plan_lv, "field 'planLv'");
    target.planLv = finder.castView(view, R.id.plan_lv, "field 'planLv'");
    view = finder.findRequiredView(source, R.id.plan_lv_month, "field 'planLvMonth'");
    target.planLvMonth = finder.castView(view, R.id.plan_lv_month, "field 'planLvMonth'");
  }

  @Override public void unbind(T target) {
    target.planLv = null;
    target.planLvMonth = null;
  }
}
