/*
 * Binds SellCountFragment's two list views by id into listview and listview2; there are no click
 * handlers. unbind nulls both and runs through ButterKnife.unbind in
 * SellCountFragment.onDestroyView.
 */
package cn.brimetec.ammssh.ui.sell;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class SellCountFragment$$ViewBinder<T extends SellCountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (UnScrollListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = (UnScrollListView) finder.castView(view, R.id.listview2, "field 'listview2'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.listview2 = null;
  }
}
