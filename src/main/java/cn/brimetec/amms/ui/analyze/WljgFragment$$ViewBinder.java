/*
 * Connects a WljgFragment to the views of its layout. bind finds each required id in source and
 * assigns the cast view to the matching target field. It also routes clicks on the year and month
 * views to onDateClick. unbind nulls those five fields. bind has to run before the fragment reads
 * any of them.
 */
package cn.brimetec.amms.ui.analyze;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class WljgFragment$$ViewBinder<T extends WljgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text appears only in the error raised when source lacks this id.
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // The debouncing listener ignores a second click that arrives before the first is handled.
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
    // The three list views get no listeners; they only show data.
    view = finder.findRequiredView(source, R.id.zl_lv, "field 'zlLv'");
    target.zlLv = finder.castView(view, R.id.zl_lv, "field 'zlLv'");
    view = finder.findRequiredView(source, R.id.xyj_lv, "field 'xyjLv'");
    target.xyjLv = finder.castView(view, R.id.xyj_lv, "field 'xyjLv'");
    view = finder.findRequiredView(source, R.id.kt_lv, "field 'ktLv'");
    target.ktLv = finder.castView(view, R.id.kt_lv, "field 'ktLv'");
  }

  /**
   * Clears the fields bind assigned; the click listeners on the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.yearTv = null;
    target.monthTv = null;
    target.zlLv = null;
    target.xyjLv = null;
    target.ktLv = null;
  }
}
