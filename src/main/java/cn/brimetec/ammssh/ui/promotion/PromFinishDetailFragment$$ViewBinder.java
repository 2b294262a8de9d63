/*
 * Binds the ten TextView fields of PromFinishDetailFragment to the views with matching ids in an
 * inflated layout, and clears them again. bind looks up each id with findRequiredView, casts the
 * view with castView and assigns it straight to the target's package-visible field. unbind sets
 * the same ten fields back to null.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

/**
 * T is bounded by the fragment type so that bind and unbind can write its fields directly. The
 * quoted field names appear in ButterKnife's error messages when a view is missing or has the
 * wrong type.
 */
public class PromFinishDetailFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.promotion.PromFinishDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a layout missing any of these ids
    // stops binding at that field and the later fields stay unassigned.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.plan_fee_tv, "field 'planFeeTv'");
    target.planFeeTv = finder.castView(view, R.id.plan_fee_tv, "field 'planFeeTv'");
    view = finder.findRequiredView(source, R.id.fee_tv, "field 'feeTv'");
    target.feeTv = finder.castView(view, R.id.fee_tv, "field 'feeTv'");
    view = finder.findRequiredView(source, R.id.plan_sale_num_tv, "field 'planSaleNumTv'");
    target.planSaleNumTv = finder.castView(view, R.id.plan_sale_num_tv, "field 'planSaleNumTv'");
    view = finder.findRequiredView(source, R.id.sale_num_tv, "field 'saleNumTv'");
    target.saleNumTv = finder.castView(view, R.id.sale_num_tv, "field 'saleNumTv'");
    view = finder.findRequiredView(source, R.id.plan_sale_tatol_tv, "field 'planSaleTatolTv'");
    target.planSaleTatolTv = finder.castView(view, R.id.plan_sale_tatol_tv, "field 'planSaleTatolTv'");
    view = finder.findRequiredView(source, R.id.sale_tatol_tv, "field 'saleTatolTv'");
    target.saleTatolTv = finder.castView(view, R.id.sale_tatol_tv, "field 'saleTatolTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView reaches this method. After it runs, any
   * late callback that writes to these fields would fail.
   */
  @Override public void unbind(T target) {
    target.shopnameTv = null;
    target.finishDateDateTv = null;
    target.planFeeTv = null;
    target.feeTv = null;
    target.planSaleNumTv = null;
    target.saleNumTv = null;
    target.planSaleTatolTv = null;
    target.saleTatolTv = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
