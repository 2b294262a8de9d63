/*
 * Connects SlecAreaByGradeFragment's search icon, list and search field to its fields, and routes
 * taps on the search icon to onSearch and on the back icon to onBack. The back icon is looked up
 * only to attach its listener and gets no field. unbind clears the three fields and leaves the
 * listeners in place; a missing id makes findRequiredView fail while bind runs.
 */
package cn.brimetec.ammssh.ui.office;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class SlecAreaByGradeFragment$$ViewBinder<T extends SlecAreaByGradeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onSearch'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    // The listener debounces, so a quick repeat tap does not start a second search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.searchIv = null;
    target.xlistview = null;
    target.searchEt = null;
  }
}
