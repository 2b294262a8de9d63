/*
 * Binds the single list view of a SaleReachFragment layout to its counntLv field, as a required
 * view, and nulls that field on unbind.
 */
package cn.brimetec.ammssh.ui.work;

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
