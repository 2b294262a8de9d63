/*
 * Connects FormFinshListFragment's xlistview field: bind finds the required R.id.xlistview view in
 * the source and casts it into the field, and unbind sets the field back to null.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class FormFinshListFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.form.FormFinshListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
