/*
 * Binds the list fragment's single XListView field to the view with id xlistview, failing if the
 * layout lacks that view or it has another type. unbind clears the field to null.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class PromFinishListFragment$$ViewBinder<T extends PromFinishListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
