/*
 * Wires ProductSelectFragment's views in bind: search_iv, xlistview and search_et go to their
 * fields, and clicks on search_iv and back_iv are routed to onSearch and onBack. Both click
 * bindings use DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the three
 * fields only; the listeners stay on the views.
 */
package cn.brimetec.amms.ui.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class ProductSelectFragment$$ViewBinder<T extends cn.brimetec.amms.ui.office.ProductSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onSearch'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    // back_iv has a click binding but no field, so unbind has nothing to clear for it.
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
