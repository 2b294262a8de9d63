/*
 * Connects the single list view of ShVisitReachFragment: bind finds it by id, casts it and stores
 * it in the fragment's field, and unbind sets that field back to null.
 */
package cn.brimetec.ammssh.ui.sh;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class ShVisitReachFragment$$ViewBinder<T extends ShVisitReachFragment> implements ButterKnife.ViewBinder<T> {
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
