/*
 * Connects the views of the customer change screen to the fragment's fields and click handlers
 * when bound, and clears those fields when unbound. bind looks up each required view by id inside
 * the source. It casts the view to the field's declared type and stores it on the target. For
 * clickable rows it also attaches a debounced listener that forwards to a handler on the target.
 * unbind nulls every field that bind set, all twenty of them.
 */
package cn.brimetec.amms.uidq.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * Generic over T, so one binder serves the fragment and any subclass. Because it writes the fields
 * directly from this package, those fields on the fragment must not be private.
 */
public class CusBaseChangDqFragment$$ViewBinder<T extends cn.brimetec.amms.uidq.customer.CusBaseChangDqFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder resolves ids within it.
   * findRequiredView throws when an id is absent. The quoted description, naming the field and any
   * method, ends up in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is attached before the variable is
    // reassigned, so it lands on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.business_ev, "field 'businessEv'");
    target.businessEv = finder.castView(view, R.id.business_ev, "field 'businessEv'");
    view = finder.findRequiredView(source, R.id.link_man_tel_ev, "field 'linkManTelEv'");
    target.linkManTelEv = finder.castView(view, R.id.link_man_tel_ev, "field 'linkManTelEv'");
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onSelectCusType'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap opens one dialog, not two. The clicked view is passed on because onSelectCusType
    // takes a View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSelectCusType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_address_ev, "field 'shopAddressEv'");
    target.shopAddressEv = finder.castView(view, R.id.shop_address_ev, "field 'shopAddressEv'");
    // Handler names are used exactly as the target declares them. The operator row forwards to
    // onSlectOp, with no argument.
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv' and method 'onSlectOp'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSlectOp();
      }
    });
    // The is_bx row is wired to onzLClick, while the is_zsg row further down is wired to
    // onBxClick. When renaming handlers, follow these calls rather than the names.
    view = finder.findRequiredView(source, R.id.is_bx_tv, "field 'isBxTv' and method 'onzLClick'");
    target.isBxTv = finder.castView(view, R.id.is_bx_tv, "field 'isBxTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onzLClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_bx_memo_ev, "field 'isBxMemoEv'");
    target.isBxMemoEv = finder.castView(view, R.id.is_bx_memo_ev, "field 'isBxMemoEv'");
    view = finder.findRequiredView(source, R.id.is_bg_tv, "field 'isBgTv' and method 'onBgClick'");
    target.isBgTv = finder.castView(view, R.id.is_bg_tv, "field 'isBgTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_bg_memo_ev, "field 'isBgMemoEv'");
    target.isBgMemoEv = finder.castView(view, R.id.is_bg_memo_ev, "field 'isBgMemoEv'");
    view = finder.findRequiredView(source, R.id.is_zsg_tv, "field 'isZsgTv' and method 'onBxClick'");
    target.isZsgTv = finder.castView(view, R.id.is_zsg_tv, "field 'isZsgTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBxClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_zsg_memo_ev, "field 'isZsgMemoEv'");
    target.isZsgMemoEv = finder.castView(view, R.id.is_zsg_memo_ev, "field 'isZsgMemoEv'");
    view = finder.findRequiredView(source, R.id.is_cz_xyj_tv, "field 'isCzXyjTv' and method 'onXyjClick'");
    target.isCzXyjTv = finder.castView(view, R.id.is_cz_xyj_tv, "field 'isCzXyjTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onXyjClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_cz_xyj_memo_ev, "field 'isCzXyjMemoEv'");
    target.isCzXyjMemoEv = finder.castView(view, R.id.is_cz_xyj_memo_ev, "field 'isCzXyjMemoEv'");
    view = finder.findRequiredView(source, R.id.is_cz_kt_tv, "field 'isCzKtTv' and method 'onCzClick'");
    target.isCzKtTv = finder.castView(view, R.id.is_cz_kt_tv, "field 'isCzKtTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCzClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_cz_kt_memo_ev, "field 'isCzKtMemoEv'");
    target.isCzKtMemoEv = finder.castView(view, R.id.is_cz_kt_memo_ev, "field 'isCzKtMemoEv'");
    view = finder.findRequiredView(source, R.id.operation_phone_tv, "field 'operationPhoneTv'");
    target.operationPhoneTv = finder.castView(view, R.id.operation_phone_tv, "field 'operationPhoneTv'");
    // The submit button forwards to onSubmit. It does not call the target's submit(BDLocation).
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.hz_date_tv, "field 'hzDateTv'");
    target.hzDateTv = finder.castView(view, R.id.hz_date_tv, "field 'hzDateTv'");
    // This row is bound last, although its field is declared earlier. The order does not matter,
    // because each lookup and cast is independent of the others.
    view = finder.findRequiredView(source, R.id.is_hx_tv, "field 'isHxTv' and method 'onClick'");
    target.isHxTv = finder.castView(view, R.id.is_hx_tv, "field 'isHxTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the fields only. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.cusNameTv = null;
    target.businessEv = null;
    target.linkManTelEv = null;
    target.cusTypeTv = null;
    target.shopAddressEv = null;
    target.operationManTv = null;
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
    target.operationPhoneTv = null;
    target.submitBtn = null;
    target.hzDateTv = null;
    target.isHxTv = null;
  }
}
