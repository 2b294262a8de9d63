/*
 * Binds the add fragment's four text-view fields to views found by id in the inflated layout, and
 * sends clicks on the submit button to onSubmitClck. bind must run before the fragment reads those
 * fields. findRequiredView fails when an id is missing from the layout rather than leaving the
 * field null, and the quoted field name labels that failure. unbind clears the fields again.
 */
package cn.brimetec.amms.uidq.form;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class FormPlanFinishAddDQFragment$$ViewBinder<T extends FormPlanFinishAddDQFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = (View) finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = (View) finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = (View) finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    // The button is found but not stored in a field; only its click listener keeps a link to the
    // target.
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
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
