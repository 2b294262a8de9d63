/*
 * Connects a CpjgFragment to its layout by resource id. bind looks up the year and month text
 * views and the two list views, assigns them to the fragment's fields, and gives both text views a
 * click listener that calls onDateClick. unbind sets the same four fields back to null.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class CpjgFragment$$ViewBinder<T extends CpjgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // The debouncing listener drops taps that come in a quick burst, so a double tap opens the
    // date dialog only once.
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
    view = finder.findRequiredView(source, R.id.bx_lv, "field 'bxLv'");
    target.bxLv = finder.castView(view, R.id.bx_lv, "field 'bxLv'");
    view = finder.findRequiredView(source, R.id.bg_lv, "field 'bgLv'");
    target.bgLv = finder.castView(view, R.id.bg_lv, "field 'bgLv'");
  }

  @Override
  public void unbind(T target) {
    target.yearTv = null;
    target.monthTv = null;
    target.bxLv = null;
    target.bgLv = null;
  }
}
