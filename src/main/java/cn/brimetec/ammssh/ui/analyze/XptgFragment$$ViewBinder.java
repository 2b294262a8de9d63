/*
 * Connects an XptgFragment to its inflated views. bind finds each required view by id, casts it
 * into the matching field, and gives the year and month views debounced click listeners that call
 * onDateClick. unbind clears the same three fields so the fragment keeps no references to a
 * destroyed view. bind must run before the fragment touches these fields.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class XptgFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.analyze.XptgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout,
    // and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.count_lv, "field 'countLv'");
    target.countLv = finder.castView(view, R.id.count_lv, "field 'countLv'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // The year and month views share one handler, so tapping either one opens the same picker.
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
    // The same three fields are set in bind and cleared here, so a view added to one method must
    // be added to the other too.
    target.countLv = null;
    target.yearTv = null;
    target.monthTv = null;
  }
}
