/*
 * Connects the two list fields of ShopGoodsReachFragment to views in the inflated layout: bind
 * finds each required view by id, casts it and stores it, and unbind nulls both fields so the
 * fragment stops holding the views.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class ShopGoodsReachFragment$$ViewBinder<T extends ShopGoodsReachFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not present under source.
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
