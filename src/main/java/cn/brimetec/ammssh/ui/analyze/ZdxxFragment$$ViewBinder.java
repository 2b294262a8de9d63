/*
 * Binds ZdxxFragment's layout to its fields. bind looks up the year and month text views and the
 * two list views by id and casts each onto the target. Clicks on either date view go through a
 * debouncing listener to the same onDateClick handler. unbind clears the same four fields, so the
 * fragment keeps no views after its view is destroyed.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class ZdxxFragment$$ViewBinder<T extends ZdxxFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names both
    // the field and the click method that need the view.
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
    view = finder.findRequiredView(source, R.id.table0_lv, "field 'table0Lv'");
    target.table0Lv = finder.castView(view, R.id.table0_lv, "field 'table0Lv'");
    view = finder.findRequiredView(source, R.id.table1_lv, "field 'table1Lv'");
    target.table1Lv = finder.castView(view, R.id.table1_lv, "field 'table1Lv'");
  }

  @Override
  public void unbind(T target) {
    // ZdxxFragment reaches this through ButterKnife.unbind in onDestroyView, so the fields are
    // null from then on.
    target.yearTv = null;
    target.monthTv = null;
    target.table0Lv = null;
    target.table1Lv = null;
  }
}
