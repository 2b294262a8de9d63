/*
 * Connects the views of a ShopInfoChanDQFragment layout to the fragment's fields and sends their
 * clicks to its handler methods. bind looks up each id in the inflated source, casts it to the
 * type of its field and stores it on the target. For the ten ids that also have a handler, it
 * attaches a debouncing click listener that calls that handler. unbind clears all 22 fields again.
 * It must follow a successful bind, and the fragment calls it from onDestroyView through
 * ButterKnife.unbind.
 */
package cn.brimetec.amms.uidq.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * The type parameter is bounded by the fragment, so subclasses of ShopInfoChanDQFragment can be
 * bound with the same lookups. The fields it writes are package-private in the fragment, which is
 * why this binder must stay in the same package.
 */
public class ShopInfoChanDQFragment$$ViewBinder<T extends ShopInfoChanDQFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does a required lookup and then a typed cast. The quoted description only
   * feeds the exception ButterKnife raises when the id is missing from the source or the view has
   * the wrong type, so a missing view fails here at bind time rather than as a later null. Every
   * id listed must exist in the inflated layout for bind to finish.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each setOnClickListener applies to whatever view
    // it holds at that moment, so each listener call must stay directly after its own lookup and
    // cast.
    View view;
    view = finder.findRequiredView(source, R.id.shoptoname_ev, "field 'shoptonameEv'");
    target.shoptonameEv = finder.castView(view, R.id.shoptoname_ev, "field 'shoptonameEv'");
    view = finder.findRequiredView(source, R.id.linkman_ev, "field 'linkmanEv'");
    target.linkmanEv = finder.castView(view, R.id.linkman_ev, "field 'linkmanEv'");
    view = finder.findRequiredView(source, R.id.linkmantel_et, "field 'linkmantelEt'");
    target.linkmantelEt = finder.castView(view, R.id.linkmantel_et, "field 'linkmantelEt'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onSlectCus'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    // The debouncing listener drops further clicks on debounced views until the main thread has
    // run its posted re-enable, so a fast double tap cannot push the customer picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlectCus();
      }
    });
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv' and method 'onSlectOp'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    // The same debounce guards the manager picker, which also writes the chosen person into the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlectOp();
      }
    });
    view = finder.findRequiredView(source, R.id.operation_phone_tv, "field 'operationPhoneTv'");
    target.operationPhoneTv = finder.castView(view, R.id.operation_phone_tv, "field 'operationPhoneTv'");
    view = finder.findRequiredView(source, R.id.address_ev, "field 'addressEv'");
    target.addressEv = finder.castView(view, R.id.address_ev, "field 'addressEv'");
    view = finder.findRequiredView(source, R.id.shoptype_tv, "field 'shoptypeTv' and method 'onSelectCusType'");
    target.shoptypeTv = finder.castView(view, R.id.shoptype_tv, "field 'shoptypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which matches onSelectCusType(View). The
        // other handlers take no arguments, so changing a handler's signature means changing its
        // call here too.
        target.onSelectCusType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.is_bx_tv, "field 'isBxTv' and method 'onBxClick'");
    target.isBxTv = finder.castView(view, R.id.is_bx_tv, "field 'isBxTv'");
    // The flag dialogs for isBx, isBg, isZsg, isCzXyj, isCzKt and isHx are all wired the same way:
    // the TextView is both a bound field and a click target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBxClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_bx_memo_ev, "field 'isBxMemoEv'");
    target.isBxMemoEv = finder.castView(view, R.id.is_bx_memo_ev, "field 'isBxMemoEv'");
    view = finder.findRequiredView(source, R.id.is_bg_tv, "field 'isBgTv' and method 'onBgClick'");
    target.isBgTv = finder.castView(view, R.id.is_bg_tv, "field 'isBgTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_bg_memo_ev, "field 'isBgMemoEv'");
    target.isBgMemoEv = finder.castView(view, R.id.is_bg_memo_ev, "field 'isBgMemoEv'");
    view = finder.findRequiredView(source, R.id.is_zsg_tv, "field 'isZsgTv' and method 'onZsgClick'");
    target.isZsgTv = finder.castView(view, R.id.is_zsg_tv, "field 'isZsgTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZsgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_zsg_memo_ev, "field 'isZsgMemoEv'");
    target.isZsgMemoEv = finder.castView(view, R.id.is_zsg_memo_ev, "field 'isZsgMemoEv'");
    view = finder.findRequiredView(source, R.id.is_cz_xyj_tv, "field 'isCzXyjTv' and method 'onXyjClick'");
    target.isCzXyjTv = finder.castView(view, R.id.is_cz_xyj_tv, "field 'isCzXyjTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXyjClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_cz_xyj_memo_ev, "field 'isCzXyjMemoEv'");
    target.isCzXyjMemoEv = finder.castView(view, R.id.is_cz_xyj_memo_ev, "field 'isCzXyjMemoEv'");
    view = finder.findRequiredView(source, R.id.is_cz_kt_tv, "field 'isCzKtTv' and method 'onCzClick'");
    target.isCzKtTv = finder.castView(view, R.id.is_cz_kt_tv, "field 'isCzKtTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_cz_kt_memo_ev, "field 'isCzKtMemoEv'");
    target.isCzKtMemoEv = finder.castView(view, R.id.is_cz_kt_memo_ev, "field 'isCzKtMemoEv'");
    view = finder.findRequiredView(source, R.id.area_select_fl, "field 'areaSelectFl'");
    target.areaSelectFl = finder.castView(view, R.id.area_select_fl, "field 'areaSelectFl'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // Tapping submit starts a location request in the fragment's onClick; the actual post happens
    // only after a location fix arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hz_date_tv, "field 'hzDateTv'");
    target.hzDateTv = finder.castView(view, R.id.hz_date_tv, "field 'hzDateTv'");
    view = finder.findRequiredView(source, R.id.is_hx_tv, "field 'isHxTv' and method 'onHxClick'");
    target.isHxTv = finder.castView(view, R.id.is_hx_tv, "field 'isHxTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHxClick();
      }
    });
  }

  /**
   * Sets every field bound above back to null, so the fragment keeps no references to a destroyed
   * view hierarchy. The listeners stay on the views and go away with them. Any field added to bind
   * needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.shoptonameEv = null;
    target.linkmanEv = null;
    target.linkmantelEt = null;
    target.cusNameTv = null;
    target.operationManTv = null;
    target.operationPhoneTv = null;
    target.addressEv = null;
    target.shoptypeTv = null;
    target.isBxTv = null;
    target.isBxMemoEv = null;
    target.isBgTv = null;
    target.isBgMemoEv = null;
    target.isZsgTv = null;
    target.isZsgMemoEv = null;
    target.isCzXyjTv = null;
    target.isCzXyjMemoEv = null;
    target.isCzKtTv = null;
    target.isCzKtMemoEv = null;
    target.areaSelectFl = null;
    target.submitBtn = null;
    target.hzDateTv = null;
    target.isHxTv = null;
  }
}
