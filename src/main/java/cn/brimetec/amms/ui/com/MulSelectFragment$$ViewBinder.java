/*
 * Connects MulSelectFragment to its inflated layout. bind finds the list view and the confirm
 * button by resource id, stores the list in the target's field, and sends debounced button clicks
 * to onConfirm. unbind clears only the list field.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class MulSelectFragment$$ViewBinder<T extends MulSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so the layout must
    // contain both the list and the confirm button.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
