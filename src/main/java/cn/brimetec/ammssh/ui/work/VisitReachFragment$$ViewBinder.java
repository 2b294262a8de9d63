/*
 * Sets the reach fragment's list field from the listview id when bound, and nulls it on unbind so
 * the fragment keeps no destroyed view.
 */
package cn.brimetec.ammssh.ui.work;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class VisitReachFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.work.VisitReachFragment> implements ButterKnife.ViewBinder<T> {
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
