/*
 * Connects JpHdAddFragment's fields and click handlers to views in its layout. bind looks up each
 * required view by id, stores six of them in fields, and gives the product, rival-name and submit
 * views click listeners that call onProduct, onCusNameClick and onSubmitClck. unbind nulls the six
 * fields and leaves the listeners on the views.
 */
package cn.brimetec.amms.ui.jp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class JpHdAddFragment$$ViewBinder<T extends JpHdAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_tv, "field 'productTv' and method 'onProduct'");
    target.productTv = finder.castView(view, R.id.product_tv, "field 'productTv'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProduct();
        }
      });
    // This view both fills a field and carries a click listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.rivals_name_tv, "field 'rivalsNameTv' and method 'onCusNameClick'");
    target.rivalsNameTv = finder.castView(view, R.id.rivals_name_tv, "field 'rivalsNameTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCusNameClick();
        }
      });
    view = finder.findRequiredView(source, R.id.product_hd_memo_et, "field 'productHdMemoEt'");
    target.productHdMemoEt = finder.castView(view, R.id.product_hd_memo_et, "field 'productHdMemoEt'");
    view = finder.findRequiredView(source, R.id.product_cxp_memo_et, "field 'productCxpMemoEt'");
    target.productCxpMemoEt = finder.castView(view, R.id.product_cxp_memo_et, "field 'productCxpMemoEt'");
    view = finder.findRequiredView(source, R.id.memo_et, "field 'memoEt'");
    target.memoEt = finder.castView(view, R.id.memo_et, "field 'memoEt'");
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // The submit button is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmitClck();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.productTv = null;
    target.rivalsNameTv = null;
    target.productHdMemoEt = null;
    target.productCxpMemoEt = null;
    target.memoEt = null;
    target.creatDateTv = null;
  }
}
