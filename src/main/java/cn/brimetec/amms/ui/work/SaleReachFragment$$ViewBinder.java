/*
 * Connects the single ListView of a SaleReachFragment: bind finds counnt_lv in the source and
 * stores it in counntLv, and unbind clears that field so the view can be released.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class SaleReachFragment$$ViewBinder<T extends SaleReachFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.counnt_lv, "field 'counntLv'");
    target.counntLv = finder.castView(view, R.id.counnt_lv, "field 'counntLv'");
  }

  @Override public void unbind(T target) {
    target.counntLv = null;
  }
}
