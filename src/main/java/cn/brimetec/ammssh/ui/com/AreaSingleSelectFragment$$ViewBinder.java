/*
 * Connects an AreaSingleSelectFragment to its layout. bind finds the search box and the XListView
 * and stores them in the fragment's fields. It also finds the back and search icons and sends
 * their debounced clicks, along with the clicked view, to onBack and onSearch. unbind clears only
 * the two stored view fields.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class AreaSingleSelectFragment$$ViewBinder<T extends AreaSingleSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    // The back and search icons are looked up only for their click listeners and are not stored on
    // the target.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv, "method 'onSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEt = null;
    target.xlistview = null;
  }
}
