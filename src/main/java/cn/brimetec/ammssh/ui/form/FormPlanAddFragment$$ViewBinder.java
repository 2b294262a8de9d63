/*
 * Connects the add-plan fragment's layout to its fields and click handlers. bind looks up each
 * view by resource id in the given source, casts it to the field's declared type and stores it on
 * the target. Three views also get click listeners that forward to the target's handler methods.
 * unbind clears the same nineteen field references. bind must run on an already inflated layout,
 * because every lookup is required to succeed.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * Generic over T so subclasses of FormPlanAddFragment can share this binder; ButterKnife finds it
 * from the target class name plus the $$ViewBinder suffix.
 */
public class FormPlanAddFragment$$ViewBinder<T extends FormPlanAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView call passes the id again, so a type
    // mismatch reports which field it was.
    View view;
    // findRequiredView fails with this description if the id is absent from source, so the layout
    // and the field list must stay in step.
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // The description names both the field and the method because this one view feeds both; the
    // listener below is attached to the same view just stored.
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
    target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
    // Tapping the shop name opens the store picker, debounced the same way as the date view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shopzl_tv, "field 'shopzlTv'");
    target.shopzlTv = finder.castView(view, R.id.shopzl_tv, "field 'shopzlTv'");
    view = finder.findRequiredView(source, R.id.note_et, "field 'noteEt'");
    target.noteEt = finder.castView(view, R.id.note_et, "field 'noteEt'");
    view = finder.findRequiredView(source, R.id.doorhead_et, "field 'doorheadEt'");
    target.doorheadEt = finder.castView(view, R.id.doorhead_et, "field 'doorheadEt'");
    view = finder.findRequiredView(source, R.id.congzhuang_et, "field 'congzhuangEt'");
    target.congzhuangEt = finder.castView(view, R.id.congzhuang_et, "field 'congzhuangEt'");
    view = finder.findRequiredView(source, R.id.yersqshow_et, "field 'yersqshowEt'");
    target.yersqshowEt = finder.castView(view, R.id.yersqshow_et, "field 'yersqshowEt'");
    view = finder.findRequiredView(source, R.id.yeyzshow_et, "field 'yeyzshowEt'");
    target.yeyzshowEt = finder.castView(view, R.id.yeyzshow_et, "field 'yeyzshowEt'");
    view = finder.findRequiredView(source, R.id.yeyzxshow_et, "field 'yeyzxshowEt'");
    target.yeyzxshowEt = finder.castView(view, R.id.yeyzxshow_et, "field 'yeyzxshowEt'");
    view = finder.findRequiredView(source, R.id.yejsshow_et, "field 'yejsshowEt'");
    target.yejsshowEt = finder.castView(view, R.id.yejsshow_et, "field 'yejsshowEt'");
    view = finder.findRequiredView(source, R.id.ssrsqshow_et, "field 'ssrsqshowEt'");
    target.ssrsqshowEt = finder.castView(view, R.id.ssrsqshow_et, "field 'ssrsqshowEt'");
    view = finder.findRequiredView(source, R.id.ssyzshow_et, "field 'ssyzshowEt'");
    target.ssyzshowEt = finder.castView(view, R.id.ssyzshow_et, "field 'ssyzshowEt'");
    view = finder.findRequiredView(source, R.id.ssyzxshow_et, "field 'ssyzxshowEt'");
    target.ssyzxshowEt = finder.castView(view, R.id.ssyzxshow_et, "field 'ssyzxshowEt'");
    view = finder.findRequiredView(source, R.id.hhzdg_et, "field 'hhzdgEt'");
    target.hhzdgEt = finder.castView(view, R.id.hhzdg_et, "field 'hhzdgEt'");
    view = finder.findRequiredView(source, R.id.ptzdg_et, "field 'ptzdgEt'");
    target.ptzdgEt = finder.castView(view, R.id.ptzdg_et, "field 'ptzdgEt'");
    view = finder.findRequiredView(source, R.id.hhkqlg_et, "field 'hhkqlgEt'");
    target.hhkqlgEt = finder.castView(view, R.id.hhkqlg_et, "field 'hhkqlgEt'");
    view = finder.findRequiredView(source, R.id.xdt_et, "field 'xdtEt'");
    target.xdtEt = finder.castView(view, R.id.xdt_et, "field 'xdtEt'");
    view = finder.findRequiredView(source, R.id.paint_et, "field 'paintEt'");
    target.paintEt = finder.castView(view, R.id.paint_et, "field 'paintEt'");
    // The submit button has no field, only a click handler, so unbind has nothing to clear for it.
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
    // Only the fragment's references are dropped; the listeners set in bind stay on the views
    // themselves.
    target.creatDateTv = null;
    target.planDateTv = null;
    target.shopNameTv = null;
    target.shopzlTv = null;
    target.noteEt = null;
    target.doorheadEt = null;
    target.congzhuangEt = null;
    target.yersqshowEt = null;
    target.yeyzshowEt = null;
    target.yeyzxshowEt = null;
    target.yejsshowEt = null;
    target.ssrsqshowEt = null;
    target.ssyzshowEt = null;
    target.ssyzxshowEt = null;
    target.hhzdgEt = null;
    target.ptzdgEt = null;
    target.hhkqlgEt = null;
    target.xdtEt = null;
    target.paintEt = null;
  }
}
