/*
 * ButterKnife view binder for the training-plan list: bind looks up the required xlistview view in
 * the source and stores it in the fragment's field, and unbind clears that field again.
 */
package cn.brimetec.amms.ui.train;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class TrainPlanListFragment$$ViewBinder<T extends TrainPlanListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.xlistview = null;
  }
}
