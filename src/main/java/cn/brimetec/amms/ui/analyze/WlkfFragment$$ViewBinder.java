/*
 * Wires WlkfFragment to its layout: bind finds the list and the year and month text views by id in
 * source, stores them in the target's fields, and gives both text views a debounced listener that
 * calls onDateClick; unbind sets the three fields back to null.
 */
package cn.brimetec.amms.ui.analyze;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class WlkfFragment$$ViewBinder<T extends cn.brimetec.amms.ui.analyze.WlkfFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.count_lv, "field 'countLv'");
    target.countLv = finder.castView(view, R.id.count_lv, "field 'countLv'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // Year and month share one handler, so tapping either opens the same picker.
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

  @Override
  public void unbind(T target) {
    target.countLv = null;
    target.yearTv = null;
    target.monthTv = null;
  }
}
