/*
 * Connects GoodsPlanAddDQFragment to its inflated layout. bind looks up each required view by id,
 * casts it to TextView or EditText and stores it in the matching field. It also hooks the plan
 * date, shop name and submit views to the fragment's click methods. unbind clears only the eleven
 * view fields: the submit button has no field, and the click listeners stay on the views.
 */
package cn.brimetec.amms.uidq.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class GoodsPlanAddDQFragment$$ViewBinder<T extends cn.brimetec.amms.uidq.form.GoodsPlanAddDQFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is missing
    // from source, so a layout lacking any of these ids stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = (TextView) finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = (TextView) finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has reset it, so a fast double tap does not open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
    target.shopNameTv = (TextView) finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shopzl_tv, "field 'shopzlTv'");
    target.shopzlTv = (TextView) finder.castView(view, R.id.shopzl_tv, "field 'shopzlTv'");
    view = finder.findRequiredView(source, R.id.zl_et, "field 'zlEv'");
    target.zlEv = (EditText) finder.castView(view, R.id.zl_et, "field 'zlEv'");
    view = finder.findRequiredView(source, R.id.xyjshow_ev, "field 'xyjshowEv'");
    target.xyjshowEv = (EditText) finder.castView(view, R.id.xyjshow_ev, "field 'xyjshowEv'");
    view = finder.findRequiredView(source, R.id.ktshow_ev, "field 'ktshowEv'");
    target.ktshowEv = (EditText) finder.castView(view, R.id.ktshow_ev, "field 'ktshowEv'");
    view = finder.findRequiredView(source, R.id.daoqi_ev, "field 'daoqiEv'");
    target.daoqiEv = (EditText) finder.castView(view, R.id.daoqi_ev, "field 'daoqiEv'");
    view = finder.findRequiredView(source, R.id.door_ev, "field 'doorEv'");
    target.doorEv = (EditText) finder.castView(view, R.id.door_ev, "field 'doorEv'");
    view = finder.findRequiredView(source, R.id.zp_ev, "field 'zpEv'");
    target.zpEv = (EditText) finder.castView(view, R.id.zp_ev, "field 'zpEv'");
    view = finder.findRequiredView(source, R.id.other_ev, "field 'otherEv'");
    target.otherEv = (EditText) finder.castView(view, R.id.other_ev, "field 'otherEv'");
    // Only a click handler is wired here and the button is not stored, which is why unbind has
    // nothing to clear for it.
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
    target.zlEv = null;
    target.xyjshowEv = null;
    target.ktshowEv = null;
    target.daoqiEv = null;
    target.doorEv = null;
    target.zpEv = null;
    target.otherEv = null;
  }
}
