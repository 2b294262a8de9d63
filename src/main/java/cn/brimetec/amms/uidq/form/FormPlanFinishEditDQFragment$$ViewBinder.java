/*
 * Binds the edit fragment's four text-view fields to layout views by id, each of which must exist,
 * and routes submit-button clicks to onSubmitClck. The quoted names label the error if a view is
 * missing. unbind sets the fields back to null, so the fragment must not use them after its view
 * is torn down.
 */
package cn.brimetec.amms.uidq.form;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class FormPlanFinishEditDQFragment$$ViewBinder<T extends FormPlanFinishEditDQFragment>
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
    // The submit button is looked up only to attach the click handler; it gets no field of its
    // own.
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
