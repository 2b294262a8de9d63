/*
 * Connects AreaSingleSelectFragment to its inflated layout. bind looks up the search box and the
 * list by id and stores them in the fragment's fields, then attaches debounced click listeners
 * that forward taps on the back and search icons to onBack and onSearch. unbind clears only the
 * two fields, so the click listeners stay on their views.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class AreaSingleSelectFragment$$ViewBinder<T extends AreaSingleSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the inflated view, so
    // every id used here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv, "method 'onSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEt = null;
    target.xlistview = null;
  }
}
