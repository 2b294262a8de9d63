/*
 * Connects the three views of a FeedbackFragment layout to its fields and later releases them.
 * bind looks up each view by id as a required view and casts it to the field's type. unbind nulls
 * the same three fields.
 */
package cn.brimetec.ammssh.ui.work;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_sp, "field 'typeSp'");
    target.typeSp = finder.castView(view, R.id.type_sp, "field 'typeSp'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.state_sp, "field 'stateSp'");
    target.stateSp = finder.castView(view, R.id.state_sp, "field 'stateSp'");
  }

  /**
   * Nulling xlistview here is what reSetListView checks in order to skip a list whose view is
   * gone.
   */
  @Override public void unbind(T target) {
    target.typeSp = null;
    target.xlistview = null;
    target.stateSp = null;
  }
}
