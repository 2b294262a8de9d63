/*
 * Wires JpHdAddFragment's views. It finds each view by id and casts it into its field. For the
 * product line, competitor name and submit views, it installs a click listener that calls
 * onProduct, onCusNameClick or onSubmitClck. unbind clears the six view fields and leaves the
 * listeners on the views.
 */
package cn.brimetec.ammssh.ui.jp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class JpHdAddFragment$$ViewBinder<T extends JpHdAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_tv, "field 'productTv' and method 'onProduct'");
    target.productTv = (TextView) finder.castView(view, R.id.product_tv, "field 'productTv'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProduct();
      }
    });
    // This view is both stored and made clickable, so the fragment can show the chosen competitor
    // name in it.
    view = finder.findRequiredView(source, R.id.rivals_name_tv, "field 'rivalsNameTv' and method 'onCusNameClick'");
    target.rivalsNameTv = (TextView) finder.castView(view, R.id.rivals_name_tv, "field 'rivalsNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.product_hd_memo_et, "field 'productHdMemoEt'");
    target.productHdMemoEt = (EditText) finder.castView(view, R.id.product_hd_memo_et, "field 'productHdMemoEt'");
    view = finder.findRequiredView(source, R.id.product_cxp_memo_et, "field 'productCxpMemoEt'");
    target.productCxpMemoEt = (EditText) finder.castView(view, R.id.product_cxp_memo_et, "field 'productCxpMemoEt'");
    view = finder.findRequiredView(source, R.id.memo_et, "field 'memoEt'");
    target.memoEt = (EditText) finder.castView(view, R.id.memo_et, "field 'memoEt'");
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = (TextView) finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // The submit button is looked up only to attach its listener and is never stored, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override public void unbind(T target) {
    target.productTv = null;
    target.rivalsNameTv = null;
    target.productHdMemoEt = null;
    target.productCxpMemoEt = null;
    target.memoEt = null;
    target.creatDateTv = null;
  }
}
