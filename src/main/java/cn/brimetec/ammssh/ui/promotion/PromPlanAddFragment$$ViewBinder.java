/*
 * Connects a promotion-plan creation layout to the fragment's view fields and click handlers, and
 * later detaches those fields. bind looks up each required view by resource id inside source,
 * casts it to the field's type and stores it on target. The plan date, shop name and submit views
 * also get a debouncing click listener that calls the matching target method. unbind nulls the
 * seven view fields, so bind must run after inflation and before any field is read.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class PromPlanAddFragment$$ViewBinder<T extends PromPlanAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap runs
    // onPlanDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
    target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shopzl_tv, "field 'shopzlTv'");
    target.shopzlTv = finder.castView(view, R.id.shopzl_tv, "field 'shopzlTv'");
    view = finder.findRequiredView(source, R.id.plan_fee_ev, "field 'planFeeEv'");
    target.planFeeEv = finder.castView(view, R.id.plan_fee_ev, "field 'planFeeEv'");
    view = finder.findRequiredView(source, R.id.plan_sale_num_ev, "field 'planSaleNumEv'");
    target.planSaleNumEv = finder.castView(view, R.id.plan_sale_num_ev, "field 'planSaleNumEv'");
    view = finder.findRequiredView(source, R.id.plan_sale_tatol_ev, "field 'planSaleTatolEv'");
    target.planSaleTatolEv = finder.castView(view, R.id.plan_sale_tatol_ev, "field 'planSaleTatolEv'");
    // The submit button is bound only to a method, so it has no field and unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.creatDateTv = null;
    target.planDateTv = null;
    target.shopNameTv = null;
    target.shopzlTv = null;
    target.planFeeEv = null;
    target.planSaleNumEv = null;
    target.planSaleTatolEv = null;
  }
}
