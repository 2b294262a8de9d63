/*
 * Finds the two list views by id in the inflated layout and casts them into the fragment's fields,
 * then sets both fields back to null on unbind.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class ShopGoodsReachFragment$$ViewBinder<T extends ShopGoodsReachFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given field description if the id is missing, so a layout
    // without either list fails at bind time.
    view = finder.findRequiredView(source, R.id.plan_lv, "field 'planLv'");
    target.planLv = (UnScrollListView) finder.castView(view, R.id.plan_lv, "field 'planLv'");
    view = finder.findRequiredView(source, R.id.plan_lv_month, "field 'planLvMonth'");
    target.planLvMonth = (UnScrollListView) finder.castView(view, R.id.plan_lv_month, "field 'planLvMonth'");
  }

  @Override public void unbind(T target) {
    target.planLv = null;
    target.planLvMonth = null;
  }
}
