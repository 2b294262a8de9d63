/*
 * Connects SellAddFragment's fields and click handlers to its inflated layout. bind looks up each
 * required view by id in source and casts it into the matching field on target. For the customer
 * name, sell date, add and submit views it also attaches a debouncing click listener that calls
 * the target's handler. unbind clears the eight view fields but does not detach the listeners.
 */
package cn.brimetec.ammssh.ui.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class SellAddFragment$$ViewBinder<T extends SellAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only matters when the id is absent, where it names the field or
    // method in the failure message from findRequiredView.
    view = (View) finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = (TextView) finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // One view serves both a field and a click method, so its description names both; the cast
    // that follows uses only the field part.
    view = (View) finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = (TextView) finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onCusNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCusNameClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.order_lv, "field 'orderLv'");
    target.orderLv = (UnScrollListView) finder.castView(view, R.id.order_lv, "field 'orderLv'");
    view = (View) finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = (EditText) finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = (View) finder.findRequiredView(source, R.id.address_et, "field 'addressEt'");
    target.addressEt = (EditText) finder.castView(view, R.id.address_et, "field 'addressEt'");
    view = (View) finder.findRequiredView(source, R.id.card_et, "field 'cardEt'");
    target.cardEt = (EditText) finder.castView(view, R.id.card_et, "field 'cardEt'");
    view = (View) finder.findRequiredView(source, R.id.sell_date_tv, "field 'sellDateTv' and method 'onSellDateClick'");
    target.sellDateTv = (TextView) finder.castView(view, R.id.sell_date_tv, "field 'sellDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSellDateClick();
      }
    });
    // add_btn has no field, only a listener, so unbind has nothing of it to clear.
    view = (View) finder.findRequiredView(source, R.id.add_btn, "method 'onAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddClick();
      }
    });
    // The anonymous listener calls target.onSubmitClck directly, so renaming that method in
    // SellAddFragment requires changing this call too.
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in SellAddFragment.onDestroyView; after it runs, every
   * bound view field is null until bind runs again.
   */
  @Override public void unbind(T target) {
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
