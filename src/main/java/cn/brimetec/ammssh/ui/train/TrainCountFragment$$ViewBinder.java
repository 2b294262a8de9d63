/*
 * Fills TrainCountFragment's three statistic TextViews from the inflated layout and nulls them on
 * unbind. bind throws an exception naming the field when any of the three ids is absent from the
 * view.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class TrainCountFragment$$ViewBinder<T extends TrainCountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_tatol_tv, "field 'taskTatolTv'");
    target.taskTatolTv = finder.castView(view, R.id.task_tatol_tv, "field 'taskTatolTv'");
    view = finder.findRequiredView(source, R.id.finish_tatol_tv, "field 'finishTatolTv'");
    target.finishTatolTv = finder.castView(view, R.id.finish_tatol_tv, "field 'finishTatolTv'");
    view = finder.findRequiredView(source, R.id.finish_lv_tv, "field 'finishLvTv'");
    target.finishLvTv = finder.castView(view, R.id.finish_lv_tv, "field 'finishLvTv'");
  }

  /**
   * Once these fields are null, setData on the fragment would fail, which is why the fragment
   * cancels its request in the same place it unbinds.
   */
  @Override public void unbind(T target) {
    target.taskTatolTv = null;
    target.finishTatolTv = null;
    target.finishLvTv = null;
  }
}
