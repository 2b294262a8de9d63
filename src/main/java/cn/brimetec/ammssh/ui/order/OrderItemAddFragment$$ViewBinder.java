/*
 * Wires the order-line entry layout to an OrderItemAddFragment. bind stores the product text view
 * and the quantity field. It then attaches click listeners that forward taps on the product view
 * to onPruductClick and taps on the submit button to onSubmitClick. The submit button gets only a
 * listener, not a field. unbind nulls the two stored fields.
 */
package cn.brimetec.ammssh.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class OrderItemAddFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.order.OrderItemAddFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_code_tv, "field 'productCodeTv' and method 'onPruductClick'");
        target.productCodeTv = finder.castView(view, R.id.product_code_tv, "field 'productCodeTv'");
        // DebouncingOnClickListener ignores further taps that arrive in quick succession, so a
        // fast double tap opens the product picker once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onPruductClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.num_et, "field 'numEt'");
        target.numEt = finder.castView(view, R.id.num_et, "field 'numEt'");
        // The description names only the method because the submit button has no field in the
        // fragment.
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onSubmitClick();
                    }
                });
    }

    @Override public void unbind(T target) {
        target.productCodeTv = null;
        target.numEt = null;
    }
}
