/*
 * Connects DatePickerFragment to its layout. The year and month text views are stored in its
 * fields, and each gets a debounced click listener that calls onDateClick, so tapping either view
 * opens the same picker. unbind nulls both fields but leaves the listeners attached.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class DatePickerFragment$$ViewBinder<T extends DatePickerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails with this description if year_tv is missing from the inflated
    // view.
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.month_tv, "field 'monthTv' and method 'onDateClick'");
    target.monthTv = finder.castView(view, R.id.month_tv, "field 'monthTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.yearTv = null;
    target.monthTv = null;
  }
}
