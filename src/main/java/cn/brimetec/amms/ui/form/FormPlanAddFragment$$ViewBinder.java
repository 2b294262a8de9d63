/*
 * Connects the views of FormPlanAddFragment's layout to its fields and click handlers through
 * ButterKnife's ViewBinder interface. bind looks up each required view in the source by resource
 * id, casts it into the matching field of the target, and attaches a DebouncingOnClickListener to
 * four ids that forwards to a fragment method. unbind later sets those fields back to null. The
 * description string passed with each lookup names the field or method, so a missing id in the
 * layout is reported against the member that needed it.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import cn.brimetec.amms.R;

/**
 * T is bounded by FormPlanAddFragment, so the same binder also works for any subclass that keeps
 * these fields.
 */
public class FormPlanAddFragment$$ViewBinder<T extends FormPlanAddFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever view it
    // currently holds.
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // This id feeds both a field and a click method, so its description names both and the
    // listener below goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // The debouncing listener drops a rapid second tap instead of running the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so these anonymous listeners can capture it and call back into the
        // fragment.
        target.onPlanDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
    target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shopzl_tv, "field 'shopzlTv'");
    target.shopzlTv = finder.castView(view, R.id.shopzl_tv, "field 'shopzlTv'");
    view = finder.findRequiredView(source, R.id.bxshow_ev, "field 'bxshowEv'");
    target.bxshowEv = finder.castView(view, R.id.bxshow_ev, "field 'bxshowEv'");
    view = finder.findRequiredView(source, R.id.bgshow_ev, "field 'bgshowEv'");
    target.bgshowEv = finder.castView(view, R.id.bgshow_ev, "field 'bgshowEv'");
    view = finder.findRequiredView(source, R.id.xyjshow_ev, "field 'xyjshowEv'");
    target.xyjshowEv = finder.castView(view, R.id.xyjshow_ev, "field 'xyjshowEv'");
    view = finder.findRequiredView(source, R.id.ktshow_ev, "field 'ktshowEv'");
    target.ktshowEv = finder.castView(view, R.id.ktshow_ev, "field 'ktshowEv'");
    view = finder.findRequiredView(source, R.id.doorhead_ev, "field 'doorheadEv'");
    target.doorheadEv = finder.castView(view, R.id.doorhead_ev, "field 'doorheadEv'");
    view = finder.findRequiredView(source, R.id.paint_ev, "field 'paintEv'");
    target.paintEv = finder.castView(view, R.id.paint_ev, "field 'paintEv'");
    view = finder.findRequiredView(source, R.id.shopother_ev, "field 'shopotherEv'");
    target.shopotherEv = finder.castView(view, R.id.shopother_ev, "field 'shopotherEv'");
    // Same field-plus-method pattern as the plan date: the type view shows the chosen value and
    // also opens the chooser.
    view = finder.findRequiredView(source, R.id.image_type_tv, "field 'imageTypeTv' and method 'onImageTypeClick'");
    target.imageTypeTv = finder.castView(view, R.id.image_type_tv, "field 'imageTypeTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onImageTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.note_et, "field 'noteEt'");
    target.noteEt = finder.castView(view, R.id.note_et, "field 'noteEt'");
    // The submit button has only a click method and no field, so it is not cast and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Clears all thirteen bound fields so the fragment holds no view references once its view is
   * gone; the click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.planDateTv = null;
    target.shopNameTv = null;
    target.shopzlTv = null;
    target.bxshowEv = null;
    target.bgshowEv = null;
    target.xyjshowEv = null;
    target.ktshowEv = null;
    target.doorheadEv = null;
    target.paintEv = null;
    target.shopotherEv = null;
    target.imageTypeTv = null;
    target.noteEt = null;
  }
}
