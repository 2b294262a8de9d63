/*
 * Looks up the list view by resource id in the inflated view and stores it in the fragment's
 * listview field, failing if the id is absent. unbind clears the field again.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class VisitReachFragment$$ViewBinder<T extends cn.brimetec.amms.ui.work.VisitReachFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
