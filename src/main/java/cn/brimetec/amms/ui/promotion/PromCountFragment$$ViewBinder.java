/*
 * Wires PromCountFragment's two list fields in bind: countLv from count_lv and countLvMonth from
 * count_lv_month, failing if either id is absent. unbind nulls both fields again.
 */
package cn.brimetec.amms.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class PromCountFragment$$ViewBinder<T extends PromCountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_lv, "field 'countLv'");
    target.countLv = finder.castView(view, R.id.count_lv, "field 'countLv'");
    view = finder.findRequiredView(source, R.id.count_lv_month, "field 'countLvMonth'");
    target.countLvMonth = finder.castView(view, R.id.count_lv_month, "field 'countLvMonth'");
  }

  /**
   * Clears both references so the fragment does not keep the destroyed view's lists.
   */
  @Override public void unbind(T target) {
    target.countLv = null;
    target.countLvMonth = null;
  }
}
