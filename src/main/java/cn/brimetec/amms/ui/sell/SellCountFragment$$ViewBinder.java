/*
 * Binds SellCountFragment's two required list views by id into listview and listview2, and unbind
 * sets both back to null. A layout missing either id makes bind fail.
 */
package cn.brimetec.amms.ui.sell;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class SellCountFragment$$ViewBinder<T extends cn.brimetec.amms.ui.sell.SellCountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = finder.castView(view, R.id.listview2, "field 'listview2'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.listview2 = null;
  }
}
