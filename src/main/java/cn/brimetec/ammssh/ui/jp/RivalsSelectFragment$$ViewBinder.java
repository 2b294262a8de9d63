/*
 * Connects the fragment's xlistview field to its layout for ButterKnife: bind finds the required
 * view with id xlistview in source, casts it to XListView and assigns it, and unbind sets the
 * field back to null.
 */
package cn.brimetec.ammssh.ui.jp;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class RivalsSelectFragment$$ViewBinder<T extends RivalsSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = (XListView) finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
