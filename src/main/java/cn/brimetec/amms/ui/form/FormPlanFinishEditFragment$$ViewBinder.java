/*
 * Connects FormPlanFinishEditFragment to its inflated layout through ButterKnife. bind looks up
 * each of the twenty-five annotated views by resource id, casts it to the field's declared type
 * and stores it on the fragment. It then attaches a debounced click listener to submit_btn that
 * calls onSubmitClck. unbind clears the same twenty-five fields. bind has to run after the layout
 * is inflated and before any code reads the fields, and unbind pairs with it when the fragment's
 * view is torn down.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * Generic over T so a subclass of the fragment can use the same binder. The fields are assigned
 * directly from this class, so they must stay non-private and keep these names.
 */
public class FormPlanFinishEditFragment$$ViewBinder<T extends FormPlanFinishEditFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched. The fragment calls ButterKnife.bind(this, view), so
   * source is the freshly inflated root view and every lookup runs within it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException carrying the quoted description when the id
    // is absent from source, so the layout must contain every id below. The description text is
    // used only in that message.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    // castView converts the found view to the field's declared type and fails with the same
    // description on a mismatch. For example, a bxshow_fee_et that is a plain TextView could not
    // be stored in the EditText field.
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.bxshow_tv, "field 'bxshowTv'");
    target.bxshowTv = finder.castView(view, R.id.bxshow_tv, "field 'bxshowTv'");
    view = finder.findRequiredView(source, R.id.bxshow_fee_et, "field 'bxshowFeeEt'");
    target.bxshowFeeEt = finder.castView(view, R.id.bxshow_fee_et, "field 'bxshowFeeEt'");
    view = finder.findRequiredView(source, R.id.bgshow_tv, "field 'bgshowTv'");
    target.bgshowTv = finder.castView(view, R.id.bgshow_tv, "field 'bgshowTv'");
    view = finder.findRequiredView(source, R.id.bgshow_fee_et, "field 'bgshowFeeEt'");
    target.bgshowFeeEt = finder.castView(view, R.id.bgshow_fee_et, "field 'bgshowFeeEt'");
    view = finder.findRequiredView(source, R.id.xyjshow_tv, "field 'xyjshowTv'");
    target.xyjshowTv = finder.castView(view, R.id.xyjshow_tv, "field 'xyjshowTv'");
    view = finder.findRequiredView(source, R.id.xyjshow_fee_et, "field 'xyjshowFeeEt'");
    target.xyjshowFeeEt = finder.castView(view, R.id.xyjshow_fee_et, "field 'xyjshowFeeEt'");
    view = finder.findRequiredView(source, R.id.ktshow_tv, "field 'ktshowTv'");
    target.ktshowTv = finder.castView(view, R.id.ktshow_tv, "field 'ktshowTv'");
    view = finder.findRequiredView(source, R.id.ktshow_fee_et, "field 'ktshowFeeEt'");
    target.ktshowFeeEt = finder.castView(view, R.id.ktshow_fee_et, "field 'ktshowFeeEt'");
    view = finder.findRequiredView(source, R.id.doorhead_tv, "field 'doorheadTv'");
    target.doorheadTv = finder.castView(view, R.id.doorhead_tv, "field 'doorheadTv'");
    view = finder.findRequiredView(source, R.id.doorhead_fee_et, "field 'doorheadFeeEt'");
    target.doorheadFeeEt = finder.castView(view, R.id.doorhead_fee_et, "field 'doorheadFeeEt'");
    view = finder.findRequiredView(source, R.id.paint_tv, "field 'paintTv'");
    target.paintTv = finder.castView(view, R.id.paint_tv, "field 'paintTv'");
    view = finder.findRequiredView(source, R.id.paint_fee_et, "field 'paintFeeEt'");
    target.paintFeeEt = finder.castView(view, R.id.paint_fee_et, "field 'paintFeeEt'");
    view = finder.findRequiredView(source, R.id.shopother_tv, "field 'shopotherTv'");
    target.shopotherTv = finder.castView(view, R.id.shopother_tv, "field 'shopotherTv'");
    view = finder.findRequiredView(source, R.id.shopother_fee_et, "field 'shopotherFeeEt'");
    target.shopotherFeeEt = finder.castView(view, R.id.shopother_fee_et, "field 'shopotherFeeEt'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    // The seven LinearLayout rows are the containers that the fragment later hides when an item's
    // amount is missing or "0.00".
    view = finder.findRequiredView(source, R.id.bx_ll, "field 'bxLl'");
    target.bxLl = finder.castView(view, R.id.bx_ll, "field 'bxLl'");
    view = finder.findRequiredView(source, R.id.bg_ll, "field 'bgLl'");
    target.bgLl = finder.castView(view, R.id.bg_ll, "field 'bgLl'");
    view = finder.findRequiredView(source, R.id.xyj_ll, "field 'xyjLl'");
    target.xyjLl = finder.castView(view, R.id.xyj_ll, "field 'xyjLl'");
    view = finder.findRequiredView(source, R.id.kt_ll, "field 'ktLl'");
    target.ktLl = finder.castView(view, R.id.kt_ll, "field 'ktLl'");
    view = finder.findRequiredView(source, R.id.doorhead_ll, "field 'doorheadLl'");
    target.doorheadLl = finder.castView(view, R.id.doorhead_ll, "field 'doorheadLl'");
    view = finder.findRequiredView(source, R.id.paint_ll, "field 'paintLl'");
    target.paintLl = finder.castView(view, R.id.paint_ll, "field 'paintLl'");
    view = finder.findRequiredView(source, R.id.shopother_ll, "field 'shopotherLl'");
    target.shopotherLl = finder.castView(view, R.id.shopother_ll, "field 'shopotherLl'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    // The button is looked up only to receive a listener, and no field keeps it. The "method"
    // description names the handler for the error message.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap triggers a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Nulls each field set in bind so the fragment keeps no references to views of a destroyed
   * layout. Any access to these fields before the next bind then throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.shopnameTv = null;
    target.bxshowTv = null;
    target.bxshowFeeEt = null;
    target.bgshowTv = null;
    target.bgshowFeeEt = null;
    target.xyjshowTv = null;
    target.xyjshowFeeEt = null;
    target.ktshowTv = null;
    target.ktshowFeeEt = null;
    target.doorheadTv = null;
    target.doorheadFeeEt = null;
    target.paintTv = null;
    target.paintFeeEt = null;
    target.shopotherTv = null;
    target.shopotherFeeEt = null;
    target.finishDateDateTv = null;
    target.bxLl = null;
    target.bgLl = null;
    target.xyjLl = null;
    target.ktLl = null;
    target.doorheadLl = null;
    target.paintLl = null;
    target.shopotherLl = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
