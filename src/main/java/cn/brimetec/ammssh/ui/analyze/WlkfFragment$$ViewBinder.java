/*
 * Connects WlkfFragment's bound fields and click handler to views in its inflated layout. bind
 * stores the count list and both date labels on the target and sends clicks on either label to
 * onDateClick. unbind nulls the same three fields.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class WlkfFragment$$ViewBinder<T extends WlkfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so the layout must
    // hold count_lv, year_tv and month_tv.
    view = finder.findRequiredView(source, R.id.count_lv, "field 'countLv'");
    target.countLv = finder.castView(view, R.id.count_lv, "field 'countLv'");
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

  @Override
  public void unbind(T target) {
    target.countLv = null;
    target.yearTv = null;
    target.monthTv = null;
  }
}
