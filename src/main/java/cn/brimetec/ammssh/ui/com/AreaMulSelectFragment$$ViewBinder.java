/*
 * Connects an AreaMulSelectFragment to its inflated layout: bind finds the list view and the
 * confirm button, stores the list in the fragment's field and sends debounced clicks to onConfirm,
 * and unbind clears that stored reference.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class AreaMulSelectFragment$$ViewBinder<T extends AreaMulSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
