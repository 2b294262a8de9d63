/*
 * Connects WljgFragment's bound fields and click handler to views in its inflated layout. bind
 * stores the year, month and list views on the target and sends clicks on both date labels to
 * onDateClick. unbind nulls the same three fields.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class WljgFragment$$ViewBinder<T extends WljgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so the layout
    // must contain all three ids. The debouncing listener drops a click that arrives too soon
    // after the previous one.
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
    view = finder.findRequiredView(source, R.id.datas_lv, "field 'datasLv'");
    target.datasLv = finder.castView(view, R.id.datas_lv, "field 'datasLv'");
  }

  @Override
  public void unbind(T target) {
    target.yearTv = null;
    target.monthTv = null;
    target.datasLv = null;
  }
}
