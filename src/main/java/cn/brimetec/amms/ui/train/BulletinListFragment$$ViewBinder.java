/*
 * Assigns BulletinListFragment's xlistview from R.id.xlistview when the layout is bound, rejecting
 * a layout without that id. unbind clears the field, so reSetListView can skip a destroyed view.
 */
package cn.brimetec.amms.ui.train;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class BulletinListFragment$$ViewBinder<T extends BulletinListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
