/*
 * Binds CusBigChangFragment's old-customer and new-customer text views and sends taps on the
 * new-customer view and the submit button to onSelect and onSubmit. unbind clears only the two
 * text fields, because the button is never stored.
 */
package cn.brimetec.amms.ui.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class CusBigChangFragment$$ViewBinder<T extends CusBigChangFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cus_old_tv, "field 'cusOldTv'");
    target.cusOldTv = finder.castView(view, R.id.cus_old_tv, "field 'cusOldTv'");
    view = finder.findRequiredView(source, R.id.cus_new_tv, "field 'cusNewTv' and method 'onSelect'");
    target.cusNewTv = finder.castView(view, R.id.cus_new_tv, "field 'cusNewTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect(p0);
      }
    });
    // The submit button is looked up only to attach its listener; no field receives it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cusOldTv = null;
    target.cusNewTv = null;
  }
}
