/*
 * Looks up the views with ids type_sp, state_sp and xlistview in the inflated layout and stores
 * each, cast to its field's type, in the fragment; findRequiredView makes a missing view fail the
 * bind.
 */
package cn.brimetec.amms.ui.sh;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class ShFeedbackFragment$$ViewBinder<T extends ShFeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_sp, "field 'typeSp'");
    target.typeSp = finder.castView(view, R.id.type_sp, "field 'typeSp'");
    view = finder.findRequiredView(source, R.id.state_sp, "field 'stateSp'");
    target.stateSp = finder.castView(view, R.id.state_sp, "field 'stateSp'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Nulling the fields lets the fragment tell that its views are gone.
   */
  @Override public void unbind(T target) {
    target.typeSp = null;
    target.stateSp = null;
    target.xlistview = null;
  }
}
