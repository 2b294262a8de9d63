/*
 * Wires GoodsPlanAddFragment to its layout: bind looks up each required view by ID and casts it
 * into the matching field. For the plan date, shop name and submit views it also attaches a
 * DebouncingOnClickListener that calls the target's handler. unbind nulls the eleven fields again;
 * the submit button has no field, so only its listener was set.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class GoodsPlanAddFragment$$ViewBinder<T extends GoodsPlanAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // The debouncing listener forwards the click to onPlanDateClick, which opens the date dialog
    // for this same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    // The shop name view is both a bound field and the tap target that opens the store picker.
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
    target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shopzl_tv, "field 'shopzlTv'");
    target.shopzlTv = finder.castView(view, R.id.shopzl_tv, "field 'shopzlTv'");
    view = finder.findRequiredView(source, R.id.zl_et, "field 'zlEv'");
    target.zlEv = finder.castView(view, R.id.zl_et, "field 'zlEv'");
    view = finder.findRequiredView(source, R.id.xyjshow_ev, "field 'xyjshowEv'");
    target.xyjshowEv = finder.castView(view, R.id.xyjshow_ev, "field 'xyjshowEv'");
    view = finder.findRequiredView(source, R.id.ktshow_ev, "field 'ktshowEv'");
    target.ktshowEv = finder.castView(view, R.id.ktshow_ev, "field 'ktshowEv'");
    view = finder.findRequiredView(source, R.id.daoqi_ev, "field 'daoqiEv'");
    target.daoqiEv = finder.castView(view, R.id.daoqi_ev, "field 'daoqiEv'");
    view = finder.findRequiredView(source, R.id.door_ev, "field 'doorEv'");
    target.doorEv = finder.castView(view, R.id.door_ev, "field 'doorEv'");
    view = finder.findRequiredView(source, R.id.zp_ev, "field 'zpEv'");
    target.zpEv = finder.castView(view, R.id.zp_ev, "field 'zpEv'");
    view = finder.findRequiredView(source, R.id.other_ev, "field 'otherEv'");
    target.otherEv = finder.castView(view, R.id.other_ev, "field 'otherEv'");
    // The submit button is looked up only to attach the listener, which is why the description
    // names just the method.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Clears every bound field so the fragment holds no views once its view is destroyed; the
   * listeners stay on the released views.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.planDateTv = null;
    target.shopNameTv = null;
    target.shopzlTv = null;
    target.zlEv = null;
    target.xyjshowEv = null;
    target.ktshowEv = null;
    target.daoqiEv = null;
    target.doorEv = null;
    target.zpEv = null;
    target.otherEv = null;
  }
}
