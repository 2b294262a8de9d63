/*
 * Binds TrainRQListFragment's list view: bind looks up the required view with id xlistview, casts
 * it to XListView and stores it in the fragment's field, and unbind sets that field back to null.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class TrainRQListFragment$$ViewBinder<T extends TrainRQListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    target.xlistview = null;
  }
}
