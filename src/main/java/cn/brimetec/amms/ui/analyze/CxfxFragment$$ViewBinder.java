/*
 * Connects CxfxFragment to its layout. bind stores the year and month text views and the single
 * table list in the fragment's fields, and sends clicks on either date view to onDateClick. unbind
 * sets all three fields back to null.
 */
package cn.brimetec.amms.ui.analyze;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class CxfxFragment$$ViewBinder<T extends CxfxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // Both date views share one handler, and debouncing drops rapid repeat clicks so one tap opens
    // one picker.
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
  }

  @Override public void unbind(T target) {
    target.yearTv = null;
    target.monthTv = null;
    target.table0Lv = null;
  }
}
