/*
 * Binds SlecAreaByGradeFragment's search icon, list and search box into its fields. It routes
 * debounced clicks on the search icon to onSearch and on the back icon to onBack. unbind clears
 * the three bound fields.
 */
package cn.brimetec.amms.ui.office;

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
    // The back icon has no field; it is looked up only to attach its listener, so unbind has
    // nothing to clear for it.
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
