/*
 * Binds the three views that ShFeedbackFragment needs from its layout by id into its fields, and
 * clears them again on unbind.
 */
package cn.brimetec.ammssh.ui.sh;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class ShFeedbackFragment$$ViewBinder<T extends ShFeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.type_sp, "field 'typeSp'");
    target.typeSp = finder.castView(view, R.id.type_sp, "field 'typeSp'");
    view = finder.findRequiredView(source, R.id.state_sp, "field 'stateSp'");
    target.stateSp = finder.castView(view, R.id.state_sp, "field 'stateSp'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Nulling these fields lets the fragment's reSetListView see that the list has gone after its
   * view was destroyed.
   */
  @Override public void unbind(T target) {
    target.typeSp = null;
    target.stateSp = null;
    target.xlistview = null;
  }
}
