/*
 * Connects ShVisitReachFragment's listview field to the view with id listview on bind and sets it
 * back to null on unbind; findRequiredView fails if that id is missing.
 */
package cn.brimetec.amms.ui.sh;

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
