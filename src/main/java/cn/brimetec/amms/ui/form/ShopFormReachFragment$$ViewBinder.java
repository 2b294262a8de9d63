/*
 * Looks up the required views plan_lv and plan_lv_month in the source, casts them and stores them
 * in the fragment's planLv and planLvMonth fields. Unbind sets both fields back to null.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class ShopFormReachFragment$$ViewBinder<T extends ShopFormReachFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plan_lv, "field 'planLv'");
    target.planLv = finder.castView(view, R.id.plan_lv, "field 'planLv'");
    view = finder.findRequiredView(source, R.id.plan_lv_month, "field 'planLvMonth'");
    target.planLvMonth = finder.castView(view, R.id.plan_lv_month, "field 'planLvMonth'");
  }

  @Override
  public void unbind(T target) {
    target.planLv = null;
    target.planLvMonth = null;
  }
}
