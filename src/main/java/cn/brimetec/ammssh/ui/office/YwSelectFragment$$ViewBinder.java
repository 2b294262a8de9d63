/*
 * Connects a YwSelectFragment to its layout. bind looks up the search icon, the list and the
 * search box by id, and fails with the quoted description if one is missing. It also attaches
 * click listeners that call onSearch and onBack. The back icon is only wired to a click, so it
 * gets no field. The debouncing listeners ignore a tap that comes right after another.
 */
package cn.brimetec.ammssh.ui.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class YwSelectFragment$$ViewBinder<T extends YwSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onSearch'");
    target.searchIv = finder.<ImageView>castView(view, R.id.search_iv, "field 'searchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.<XListView>castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.<EditText>castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.searchIv = null;
    target.xlistview = null;
    target.searchEt = null;
  }
}
