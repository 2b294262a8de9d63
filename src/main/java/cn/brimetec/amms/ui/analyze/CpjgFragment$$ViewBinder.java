/*
 * Connects CpjgFragment to its inflated layout. bind looks up the two date text views and the four
 * list views by id and stores them in the fragment's fields, and sends clicks on either date view
 * to onDateClick. unbind sets the same six fields back to null so the fragment holds no destroyed
 * views.
 */
package cn.brimetec.amms.ui.analyze;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class CpjgFragment$$ViewBinder<T extends CpjgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and this text names the field and the method
    // so the error shows which binding needed the view.
    view = finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
    target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
    // The debouncing listener ignores rapid repeated clicks, so one tap opens one picker.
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
    view = finder.findRequiredView(source, R.id.xyj_lv, "field 'xyjLv'");
    target.xyjLv = finder.castView(view, R.id.xyj_lv, "field 'xyjLv'");
    view = finder.findRequiredView(source, R.id.kt_lv, "field 'ktLv'");
    target.ktLv = finder.castView(view, R.id.kt_lv, "field 'ktLv'");
  }

  @Override public void unbind(T target) {
    target.yearTv = null;
    target.monthTv = null;
    target.bxLv = null;
    target.bgLv = null;
    target.xyjLv = null;
    target.ktLv = null;
  }
}
