/*
 * Binds the add screen's product text view and quantity field, and attaches click handlers. A
 * product view click calls onPruductClick and a submit button click calls onSubmitClick. The
 * submit button is not kept in a field, so unbind clears only the two stored fields.
 */
package cn.brimetec.amms.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class OrderItemAddFragment$$ViewBinder<T extends OrderItemAddFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_code_tv, "field 'productCodeTv' and method 'onPruductClick'");
    target.productCodeTv = finder.castView(view, R.id.product_code_tv, "field 'productCodeTv'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the current one
    // has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPruductClick();
      }
    });
    view = finder.findRequiredView(source, R.id.num_et, "field 'numEt'");
    target.numEt = finder.castView(view, R.id.num_et, "field 'numEt'");
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.productCodeTv = null;
    target.numEt = null;
  }
}
