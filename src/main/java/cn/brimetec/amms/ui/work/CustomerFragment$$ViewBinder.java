/*
 * Wires the customer list screen's views into a CustomerFragment after its layout is inflated.
 * bind looks up the search icon, list and search box, and sends taps on the search and back icons
 * to the fragment; unbind clears the three view fields again.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class CustomerFragment$$ViewBinder<T extends CustomerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onSearch'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    // The debouncing listener drops a tap that comes right after the previous one, so a quick
    // double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    // The back icon gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchIv = null;
    target.xlistview = null;
    target.searchEt = null;
  }
}
