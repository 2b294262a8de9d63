/*
 * Connects ShVisitPlanAddFragment to its inflated layout: bind looks up each view by resource ID,
 * stores it in the matching fragment field, and gives the clickable views a debounced listener
 * that forwards to the fragment's handler method. unbind reverses only the field assignments. bind
 * must run before any handler or field is used, and unbind belongs to teardown, after which those
 * fields are null.
 */
package cn.brimetec.ammssh.ui.sh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ShVisitPlanAddFragment$$ViewBinder<T extends ShVisitPlanAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without this ID fails here instead of leaving a null
    // field; the description string names the field and method for that failure message. The
    // single view variable is reused for each ID in turn.
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onCusTypeClick'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches the handler once, with
    // the clicked view passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusTypeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusNameClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_goal_tv, "field 'visitGoalTv' and method 'onGoalClick'");
    target.visitGoalTv = finder.castView(view, R.id.visit_goal_tv, "field 'visitGoalTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoalClick(p0);
      }
    });
    // The customer code and creation date views are display-only: they get a field but no
    // listener.
    view = finder.findRequiredView(source, R.id.cus_code_tv, "field 'cusCodeTv'");
    target.cusCodeTv = finder.castView(view, R.id.cus_code_tv, "field 'cusCodeTv'");
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onVisitDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitDateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_introduce_tv, "field 'visitIntroduceTv'");
    target.visitIntroduceTv = finder.castView(view, R.id.visit_introduce_tv, "field 'visitIntroduceTv'");
    // The submit button gets a click handler but no field, so there is nothing for unbind to clear
    // for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled so the fragment keeps no view references once its view is
    // gone; the click listeners stay on the views themselves.
    target.cusTypeTv = null;
    target.cusNameTv = null;
    target.visitGoalTv = null;
    target.cusCodeTv = null;
    target.creatDateTv = null;
    target.planDateTv = null;
    target.visitIntroduceTv = null;
  }
}
