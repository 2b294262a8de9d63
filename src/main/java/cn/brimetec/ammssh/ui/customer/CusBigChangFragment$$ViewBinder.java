/*
 * Binds CusBigChangFragment to its layout. bind looks up the old and new customer labels and the
 * submit button, and stores the two labels in the target. Debounced clicks on the new-customer
 * label and on the button go to onSelect and onSubmit, each with the clicked view, and unbind
 * nulls only the two label fields.
 */
package cn.brimetec.ammssh.ui.customer;

import android.view.View;

import cn.brimetec.amms.R;

public class CusBigChangFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.customer.CusBigChangFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cus_old_tv, "field 'cusOldTv'");
    target.cusOldTv = finder.castView(view, R.id.cus_old_tv, "field 'cusOldTv'");
    view = finder.findRequiredView(source, R.id.cus_new_tv, "field 'cusNewTv' and method 'onSelect'");
    target.cusNewTv = finder.castView(view, R.id.cus_new_tv, "field 'cusNewTv'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSelect(p0);
        }
          });
    // The submit button is looked up only to attach its listener, so the target holds no field for
    // it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmit'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmit(p0);
        }
          });
  }

  @Override public void unbind(T target) {
    target.cusOldTv = null;
    target.cusNewTv = null;
  }
}
