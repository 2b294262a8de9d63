/*
 * Connects the views of JpInfoAddFragment's layout to its fields and click methods. bind looks up
 * each view by id, casts it into the matching target field, and attaches debounced click listeners
 * that forward to onProduct, onCusNameClick and onSubmitClck. unbind nulls the same six fields so
 * the fragment keeps no view references after its view is torn down. findRequiredView fails when
 * an id is missing, so the layout must contain all seven ids.
 */
package cn.brimetec.amms.ui.jp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class JpInfoAddFragment$$ViewBinder<T extends JpInfoAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // product_tv is both stored in a field and made clickable; the listener goes on the same view
    // object that was cast into productTv.
    view = finder.findRequiredView(source, R.id.product_tv, "field 'productTv' and method 'onProduct'");
    target.productTv = finder.castView(view, R.id.product_tv, "field 'productTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.rivals_name_tv, "field 'rivalsNameTv' and method 'onCusNameClick'");
    target.rivalsNameTv = finder.castView(view, R.id.rivals_name_tv, "field 'rivalsNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCusNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.product_info_memo_et, "field 'productInfoMemoEt'");
    target.productInfoMemoEt = finder.castView(view, R.id.product_info_memo_et, "field 'productInfoMemoEt'");
    view = finder.findRequiredView(source, R.id.product_md_memo_et, "field 'productMdMemoEt'");
    target.productMdMemoEt = finder.castView(view, R.id.product_md_memo_et, "field 'productMdMemoEt'");
    view = finder.findRequiredView(source, R.id.memo_et, "field 'memoEt'");
    target.memoEt = finder.castView(view, R.id.memo_et, "field 'memoEt'");
    // The submit button only gets a listener, not a field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSubmitClck();
      }
    });
  }

  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.productTv = null;
    target.rivalsNameTv = null;
    target.productInfoMemoEt = null;
    target.productMdMemoEt = null;
    target.memoEt = null;
  }
}
