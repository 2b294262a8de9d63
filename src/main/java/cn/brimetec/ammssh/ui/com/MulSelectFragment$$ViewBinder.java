/*
 * Binds a MulSelectFragment to its inflated layout. bind finds the list view and the confirm
 * button under source, stores the list in the fragment's field and routes button clicks to
 * onConfirm. unbind clears the stored list reference.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MulSelectFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.com.MulSelectFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, cn.brimetec.amms.R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, cn.brimetec.amms.R.id.confirm_btn, "method 'onConfirm'");
    // The debouncing listener ignores repeated clicks that come in quick succession, so one tap
    // confirms only once.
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
