/*
 * Binds the list view with id xlistview from the inflated layout into the fragment's xlistview
 * field, failing when that view is absent, and sets the field back to null on unbind.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class FormPlanListFragment$$ViewBinder<T extends cn.brimetec.amms.ui.form.FormPlanListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override
  public void unbind(T target) {
    target.xlistview = null;
  }
}
