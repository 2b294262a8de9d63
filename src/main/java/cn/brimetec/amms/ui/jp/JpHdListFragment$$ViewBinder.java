/*
 * Binds the list fragment's single XListView field to the required xlistview view, and unbind
 * nulls it so that the fragment's null checks can see the view is gone.
 */
package cn.brimetec.amms.ui.jp;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class JpHdListFragment$$ViewBinder<T extends JpHdListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
