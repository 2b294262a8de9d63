/*
 * Binds GoodsPlanFinishAddDQFragment's four text views by id and routes submit button clicks to
 * onSubmitClck through a debouncing listener. unbind clears only those four fields, since the
 * button is wired by its handler alone.
 */
package cn.brimetec.amms.uidq.form;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class GoodsPlanFinishAddDQFragment$$ViewBinder<T extends cn.brimetec.amms.uidq.form.GoodsPlanFinishAddDQFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these ids is missing from the inflated layout, findRequiredView fails with the
    // given description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = (TextView) finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = (TextView) finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = (TextView) finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = (TextView) finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    // Repeated taps that arrive before the debounce resets are dropped, so one burst triggers
    // onSubmitClck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.shopnameTv = null;
    target.depnameTv = null;
    target.operationManTv = null;
    target.finishDateDateTv = null;
  }
}
