/*
 * Finds the view with id xlistview in the given source and assigns it to the message list
 * fragment's xlistview field when binding, then clears that field again when unbinding.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class MessageFragment$$ViewBinder<T extends cn.brimetec.amms.ui.com.MessageFragment> implements ButterKnife.ViewBinder<T> {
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
