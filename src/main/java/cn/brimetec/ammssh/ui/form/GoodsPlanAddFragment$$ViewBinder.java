/*
 * Connects GoodsPlanAddFragment's view fields and click handlers to the views inside its inflated
 * layout, and later releases those field references. bind looks up each view id in source and
 * casts it into the matching field of target. It also attaches debouncing click listeners that
 * call onPlanDateClick, onCusNameClick or onSubmitClck. unbind nulls the same fields. The fragment
 * calls bind through ButterKnife.bind right after inflating and unbind in onDestroyView, so the
 * fields are usable only between those two calls.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class GoodsPlanAddFragment$$ViewBinder<T extends GoodsPlanAddFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call raises an error if source lacks the id, and the error names the
   * field or method from the description string. A layout missing any one of these ids therefore
   * stops binding at that point instead of leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // The view found for plan_date_tv fills the planDateTv field and is also the click source. The
    // debouncing listener drops a second click that arrives before its brief reset, so a quick
    // double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
    target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    // Tapping the shop name opens the store chooser through onCusNameClick. shopzlTv, bound next,
    // only displays the chosen store's data and gets no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shopzl_tv, "field 'shopzlTv'");
    target.shopzlTv = finder.castView(view, R.id.shopzl_tv, "field 'shopzlTv'");
    view = finder.findRequiredView(source, R.id.cwhc_et, "field 'cwhcEt'");
    target.cwhcEt = finder.castView(view, R.id.cwhc_et, "field 'cwhcEt'");
    view = finder.findRequiredView(source, R.id.cwzy_et, "field 'cwzyEt'");
    target.cwzyEt = finder.castView(view, R.id.cwzy_et, "field 'cwzyEt'");
    view = finder.findRequiredView(source, R.id.xdzy_et, "field 'xdzyEt'");
    target.xdzyEt = finder.castView(view, R.id.xdzy_et, "field 'xdzyEt'");
    view = finder.findRequiredView(source, R.id.xdhc_et, "field 'xdhcEt'");
    target.xdhcEt = finder.castView(view, R.id.xdhc_et, "field 'xdhcEt'");
    view = finder.findRequiredView(source, R.id.yzxlp_et, "field 'yzxlpEt'");
    target.yzxlpEt = finder.castView(view, R.id.yzxlp_et, "field 'yzxlpEt'");
    view = finder.findRequiredView(source, R.id.yzxjsp_et, "field 'yzxjspEt'");
    target.yzxjspEt = finder.castView(view, R.id.yzxjsp_et, "field 'yzxjspEt'");
    view = finder.findRequiredView(source, R.id.rsqlp_et, "field 'rsqlpEt'");
    target.rsqlpEt = finder.castView(view, R.id.rsqlp_et, "field 'rsqlpEt'");
    view = finder.findRequiredView(source, R.id.rsqjsp_et, "field 'rsqjspEt'");
    target.rsqjspEt = finder.castView(view, R.id.rsqjsp_et, "field 'rsqjspEt'");
    view = finder.findRequiredView(source, R.id.ljlp_et, "field 'ljlpEt'");
    target.ljlpEt = finder.castView(view, R.id.ljlp_et, "field 'ljlpEt'");
    view = finder.findRequiredView(source, R.id.ljjsp_et, "field 'ljjspEt'");
    target.ljjspEt = finder.castView(view, R.id.ljjsp_et, "field 'ljjspEt'");
    view = finder.findRequiredView(source, R.id.cglp_et, "field 'cglpEt'");
    target.cglpEt = finder.castView(view, R.id.cglp_et, "field 'cglpEt'");
    view = finder.findRequiredView(source, R.id.cgjsp_et, "field 'cgjspEt'");
    target.cgjspEt = finder.castView(view, R.id.cgjsp_et, "field 'cgjspEt'");
    view = finder.findRequiredView(source, R.id.door_et, "field 'doorEt'");
    target.doorEt = finder.castView(view, R.id.door_et, "field 'doorEt'");
    view = finder.findRequiredView(source, R.id.flag_et, "field 'flagEt'");
    target.flagEt = finder.castView(view, R.id.flag_et, "field 'flagEt'");
    view = finder.findRequiredView(source, R.id.zp_et, "field 'zpEt'");
    target.zpEt = finder.castView(view, R.id.zp_et, "field 'zpEt'");
    // The submit button is looked up only to attach its listener. With no field to fill, it has no
    // castView call and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Clears every field that bind assigned, nineteen in all, so the fragment keeps no view
   * references once its view is destroyed. The click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.creatDateTv = null;
    target.planDateTv = null;
    target.shopNameTv = null;
    target.shopzlTv = null;
    target.cwhcEt = null;
    target.cwzyEt = null;
    target.xdzyEt = null;
    target.xdhcEt = null;
    target.yzxlpEt = null;
    target.yzxjspEt = null;
    target.rsqlpEt = null;
    target.rsqjspEt = null;
    target.ljlpEt = null;
    target.ljjspEt = null;
    target.cglpEt = null;
    target.cgjspEt = null;
    target.doorEt = null;
    target.flagEt = null;
    target.zpEt = null;
  }
}
