/*
 * Connects FormFinshListFragment's xlistview field to its layout. bind finds the required
 * R.id.xlistview view in the source, casts it to XListView and assigns it, and unbind sets the
 * field back to null.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class FormFinshListFragment$$ViewBinder<T extends FormFinshListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = (XListView) finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
