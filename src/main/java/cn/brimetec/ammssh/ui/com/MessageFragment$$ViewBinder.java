/*
 * Binds the xlistview view of a MessageFragment layout into the target's xlistview field, failing
 * with the given field name if that view is missing or of the wrong type, and sets the field back
 * to null on unbind.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class MessageFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.com.MessageFragment> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
