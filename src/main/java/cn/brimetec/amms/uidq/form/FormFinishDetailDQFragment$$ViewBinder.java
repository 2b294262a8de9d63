/*
 * Binds the detail fragment's four TextView fields to views found by id in the inflated layout. It
 * also nulls those same fields on unbind, so the fragment stops holding the views.
 */
package cn.brimetec.amms.uidq.form;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class FormFinishDetailDQFragment$$ViewBinder<T extends FormFinishDetailDQFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails during bind. The
    // quoted field name identifies which field could not be bound.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
  }

  @Override public void unbind(T target) {
    target.shopnameTv = null;
    target.operationManTv = null;
    target.finishDateDateTv = null;
    target.depnameTv = null;
  }
}
