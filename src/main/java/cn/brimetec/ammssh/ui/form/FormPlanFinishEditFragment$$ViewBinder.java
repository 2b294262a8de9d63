/*
 * Wires the fragment's fourteen fee inputs and its submit button to views in an inflated layout;
 * ButterKnife.bind(this, view) in the fragment looks up this class and runs it. bind finds each
 * view id in source, casts the view to the field's EditText type and assigns it to the target.
 * unbind later clears the same fourteen fields, so the fields are usable only between a bind and
 * the next unbind.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class FormPlanFinishEditFragment$$ViewBinder<T extends FormPlanFinishEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView throws if source has no view
    // with that id, and the quoted field name goes into the error text, so a missing id in the
    // layout fails here instead of leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.doorhead_fee_et, "field 'doorheadFeeEt'");
    // castView casts the found view to the field's type, EditText, and fails if the layout holds
    // another type. The same holds for the two ids ending in _tv, which are also typed EditText.
    target.doorheadFeeEt = finder.castView(view, R.id.doorhead_fee_et, "field 'doorheadFeeEt'");
    view = finder.findRequiredView(source, R.id.congzhuang_fee_et, "field 'congzhuangFeeEt'");
    target.congzhuangFeeEt = finder.castView(view, R.id.congzhuang_fee_et, "field 'congzhuangFeeEt'");
    view = finder.findRequiredView(source, R.id.yersqshow_fee_et, "field 'yersqshowFeeEt'");
    target.yersqshowFeeEt = finder.castView(view, R.id.yersqshow_fee_et, "field 'yersqshowFeeEt'");
    view = finder.findRequiredView(source, R.id.yeyzshow_fee_et, "field 'yeyzshowFeeEt'");
    target.yeyzshowFeeEt = finder.castView(view, R.id.yeyzshow_fee_et, "field 'yeyzshowFeeEt'");
    view = finder.findRequiredView(source, R.id.yeyzxshow_fee_et, "field 'yeyzxshowFeeEt'");
    target.yeyzxshowFeeEt = finder.castView(view, R.id.yeyzxshow_fee_et, "field 'yeyzxshowFeeEt'");
    view = finder.findRequiredView(source, R.id.yejsshow_fee_tv, "field 'yejsshowFeeTv'");
    target.yejsshowFeeTv = finder.castView(view, R.id.yejsshow_fee_tv, "field 'yejsshowFeeTv'");
    view = finder.findRequiredView(source, R.id.ssrsqshow_fee_et, "field 'ssrsqshowFeeEt'");
    target.ssrsqshowFeeEt = finder.castView(view, R.id.ssrsqshow_fee_et, "field 'ssrsqshowFeeEt'");
    view = finder.findRequiredView(source, R.id.ssyzshow_fee_et, "field 'ssyzshowFeeEt'");
    target.ssyzshowFeeEt = finder.castView(view, R.id.ssyzshow_fee_et, "field 'ssyzshowFeeEt'");
    view = finder.findRequiredView(source, R.id.ssyzxshow_fee_et, "field 'ssyzxshowFeeEt'");
    target.ssyzxshowFeeEt = finder.castView(view, R.id.ssyzxshow_fee_et, "field 'ssyzxshowFeeEt'");
    view = finder.findRequiredView(source, R.id.hhzdg_fee_et, "field 'hhzdgFeeEt'");
    target.hhzdgFeeEt = finder.castView(view, R.id.hhzdg_fee_et, "field 'hhzdgFeeEt'");
    view = finder.findRequiredView(source, R.id.ptzdg_fee_et, "field 'ptzdgFeeEt'");
    target.ptzdgFeeEt = finder.castView(view, R.id.ptzdg_fee_et, "field 'ptzdgFeeEt'");
    view = finder.findRequiredView(source, R.id.hhkqlg_fee_et, "field 'hhkqlgFeeEt'");
    target.hhkqlgFeeEt = finder.castView(view, R.id.hhkqlg_fee_et, "field 'hhkqlgFeeEt'");
    view = finder.findRequiredView(source, R.id.xdt_fee_et, "field 'xdtFeeEt'");
    target.xdtFeeEt = finder.castView(view, R.id.xdt_fee_et, "field 'xdtFeeEt'");
    view = finder.findRequiredView(source, R.id.paint_fee_tv, "field 'paintFeeTv'");
    target.paintFeeTv = finder.castView(view, R.id.paint_fee_tv, "field 'paintFeeTv'");
    // The submit button is looked up but not kept in any field. Only its click listener holds a
    // reference, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    // The debouncing listener drops extra clicks that arrive before it re-enables. A quick double
    // tap therefore calls onSubmitClck, and so submit, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every view reference set in bind, in the same order, so the target stops holding
    // views once its view is destroyed. The submit button keeps its click listener.
    target.doorheadFeeEt = null;
    target.congzhuangFeeEt = null;
    target.yersqshowFeeEt = null;
    target.yeyzshowFeeEt = null;
    target.yeyzxshowFeeEt = null;
    target.yejsshowFeeTv = null;
    target.ssrsqshowFeeEt = null;
    target.ssyzshowFeeEt = null;
    target.ssyzxshowFeeEt = null;
    target.hhzdgFeeEt = null;
    target.ptzdgFeeEt = null;
    target.hhkqlgFeeEt = null;
    target.xdtFeeEt = null;
    target.paintFeeTv = null;
  }
}
