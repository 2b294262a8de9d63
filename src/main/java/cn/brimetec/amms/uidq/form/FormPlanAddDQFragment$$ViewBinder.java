/*
 * Binds the add-plan fragment's text and edit fields to views found by id, and attaches click
 * handlers. The plan-date, shop-name and image-type views get handlers as well as field bindings,
 * while the submit button only gets a handler. The handlers call back into the fragment's picker
 * and submit methods. Unbind clears every bound field but does not touch the listeners.
 */
package cn.brimetec.amms.uidq.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class FormPlanAddDQFragment$$ViewBinder<T extends FormPlanAddDQFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // The view is both stored in planDateTv and given a click handler, hence the combined
    // description used in any lookup error.
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    // Tapping the shop name opens the store picker in the fragment, which later fills both
    // shopNameTv and shopzlTv.
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
    target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // Opens the two-choice image type dialog on tap, in addition to binding the field.
    view = finder.findRequiredView(source, R.id.image_type_tv, "field 'imageTypeTv' and method 'onImageTypeClick'");
    target.imageTypeTv = finder.castView(view, R.id.image_type_tv, "field 'imageTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.note_et, "field 'noteEt'");
    target.noteEt = finder.castView(view, R.id.note_et, "field 'noteEt'");
    // The submit button has no field because the fragment never reads it; only its click is wired.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners set in bind stay attached to their views
   * until those views are discarded.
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
