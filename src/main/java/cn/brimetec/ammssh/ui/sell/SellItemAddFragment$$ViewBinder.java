/*
 * Binds five SellItemAddFragment views by id into its fields and wires two click handlers:
 * product_name_tv calls onPruductClick and submit_btn calls onSubmitClick. unbind clears the five
 * fields, and submit_btn gets only a listener, with no field.
 */
package cn.brimetec.ammssh.ui.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class SellItemAddFragment$$ViewBinder<T extends SellItemAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_code_tv, "field 'productCodeTv'");
    target.productCodeTv = finder.castView(view, R.id.product_code_tv, "field 'productCodeTv'");
    view = finder.findRequiredView(source, R.id.num_et, "field 'numEt'");
    target.numEt = finder.castView(view, R.id.num_et, "field 'numEt'");
    view = finder.findRequiredView(source, R.id.pmoney_et, "field 'pmoneyEt'");
    target.pmoneyEt = finder.castView(view, R.id.pmoney_et, "field 'pmoneyEt'");
    view = finder.findRequiredView(source, R.id.totalmoney_tv, "field 'totalmoneyTv'");
    target.totalmoneyTv = finder.castView(view, R.id.totalmoney_tv, "field 'totalmoneyTv'");
    view = finder.findRequiredView(source, R.id.product_name_tv, "field 'productNameTv' and method 'onPruductClick'");
    target.productNameTv = finder.castView(view, R.id.product_name_tv, "field 'productNameTv'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a rapid double tap opens the product picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPruductClick();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    // The same debouncing applies to submit, so two taps delivered back to back call onSubmitClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Only the five bound fields are cleared here, and the click handlers are left on the views.
   */
  @Override public void unbind(T target) {
    target.productCodeTv = null;
    target.numEt = null;
    target.pmoneyEt = null;
    target.totalmoneyTv = null;
    target.productNameTv = null;
  }
}
