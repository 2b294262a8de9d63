/*
 * Connects SellAddFragment's layout to the fragment. bind looks up each required view by id in
 * source, casts it into the matching field, and attaches click handlers that call the fragment's
 * methods. unbind clears those fields again, so bind and unbind are meant to pair: bind runs when
 * the view is created and unbind when it is destroyed. Every lookup is required, so a layout that
 * lacks any of these ids makes bind fail.
 */
package cn.brimetec.amms.ui.sell;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class SellAddFragment$$ViewBinder<T extends cn.brimetec.amms.ui.sell.SellAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error that findRequiredView or castView raises when
    // the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    // The listener captures target, which is why that parameter is final, and routes a tap on the
    // store name to onCusNameClick. DebouncingOnClickListener drops further taps that arrive
    // before the first one has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onCusNameClick();
        }
      });
    view = finder.findRequiredView(source, R.id.order_lv, "field 'orderLv'");
    target.orderLv = finder.castView(view, R.id.order_lv, "field 'orderLv'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.address_et, "field 'addressEt'");
    target.addressEt = finder.castView(view, R.id.address_et, "field 'addressEt'");
    view = finder.findRequiredView(source, R.id.card_et, "field 'cardEt'");
    target.cardEt = finder.castView(view, R.id.card_et, "field 'cardEt'");
    view = finder.findRequiredView(source, R.id.sell_date_tv, "field 'sellDateTv' and method 'onSellDateClick'");
    target.sellDateTv = finder.castView(view, R.id.sell_date_tv, "field 'sellDateTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSellDateClick();
        }
      });
    // The add and submit buttons get click handlers only. The fragment keeps no field for them, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onAddClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAddClick();
        }
      });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSubmitClck();
        }
      });
  }

  /**
   * Only the eight bound fields are reset here; the listeners set in bind are left on their views.
   */
  @Override
  public void unbind(T target) {
    target.creatDateTv = null;
    target.cusNameTv = null;
    target.orderLv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.cardEt = null;
    target.sellDateTv = null;
  }
}
