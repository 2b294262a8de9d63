/*
 * Connects an XsyjFragment to its inflated views. bind finds the year, month and list views by id
 * and casts each one into its field. Both date views get debounced click listeners that call
 * onDateClick. unbind clears all three fields again, so bind must run before the fragment uses
 * them and unbind only after its view is destroyed.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class XsyjFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.analyze.XsyjFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the layout lacks the id, and the
    // quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // The year and month views share one handler, so tapping either opens the same picker.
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
    // The list view gets no listener; only its field is filled.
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
