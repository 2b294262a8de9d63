/*
 * Connects a KhjgFragment to the views of its inflated layout. bind looks up each required id in
 * source and casts it into the matching target field. It also gives the year and month views a
 * click listener that calls onDateClick. unbind nulls the same five fields so the fragment stops
 * holding the views. bind must run before any of those fields are read.
 */
package cn.brimetec.amms.ui.analyze;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class KhjgFragment$$ViewBinder<T extends KhjgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is missing from source.
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.month_tv, "field 'monthTv' and method 'onDateClick'");
    target.monthTv = finder.castView(view, R.id.month_tv, "field 'monthTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.table0_lv, "field 'table0Lv'");
    target.table0Lv = finder.castView(view, R.id.table0_lv, "field 'table0Lv'");
    view = finder.findRequiredView(source, R.id.table1_lv, "field 'table1Lv'");
    target.table1Lv = finder.castView(view, R.id.table1_lv, "field 'table1Lv'");
    view = finder.findRequiredView(source, R.id.table2_lv, "field 'table2Lv'");
    target.table2Lv = finder.castView(view, R.id.table2_lv, "field 'table2Lv'");
  }

  /**
   * Clears exactly the fields bind set; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.yearTv = null;
    target.monthTv = null;
    target.table0Lv = null;
    target.table1Lv = null;
    target.table2Lv = null;
  }
}
