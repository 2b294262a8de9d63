/*
 * Connects the views of the customer-change layout to the fields and click handlers of
 * CusBaseChangFragment. bind looks up each required view by its resource id inside source, casts
 * it to the field's type and stores it on target. Views that also have a handler get a debouncing
 * click listener that calls back into target. unbind clears the same fields again, so bind must
 * run before the fragment touches its views and unbind after it stops using them.
 */
package cn.brimetec.ammssh.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * T is bounded by CusBaseChangFragment so the binder can write that class's package-visible fields
 * directly; one binder serves both bind and unbind.
 */
public class CusBaseChangFragment$$ViewBinder<T extends CusBaseChangFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up and source is the root it searches. findRequiredView
   * fails when the id is absent, and castView fails when the view is not the field's type; the
   * quoted description names the field or method in that failure message. One view local is reused
   * for every lookup, so each listener must be attached right after its own lookup and before the
   * next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.business_ev, "field 'businessEv'");
    target.businessEv = finder.castView(view, R.id.business_ev, "field 'businessEv'");
    view = finder.findRequiredView(source, R.id.link_man_tel_ev, "field 'linkManTelEv'");
    target.linkManTelEv = finder.castView(view, R.id.link_man_tel_ev, "field 'linkManTelEv'");
    // This view is both stored and clickable, so the description names the field and the method
    // together and a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onSelectCusType'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    // The debouncing listener ignores a further click until the first has been handled, so a quick
    // double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSelectCusType is handed the raw clicked view; the other handlers for single views here
        // take no argument.
        target.onSelectCusType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_address_ev, "field 'shopAddressEv'");
    target.shopAddressEv = finder.castView(view, R.id.shop_address_ev, "field 'shopAddressEv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv' and method 'onSlectOp'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlectOp();
      }
    });
    view = finder.findRequiredView(source, R.id.operation_phone_tv, "field 'operationPhoneTv'");
    target.operationPhoneTv = finder.castView(view, R.id.operation_phone_tv, "field 'operationPhoneTv'");
    // Debouncing is the first guard against a double submit; onSubmit adds its own check for a
    // location request already running.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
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
    // The seven toggle views, from this one down to is_cgcp_tv, all call onCzClick, each through
    // its own listener that passes the tapped view, so the handler writes the chosen value back
    // into that same view.
    view = finder.findRequiredView(source, R.id.is_yzx_tv, "field 'isYzxTv' and method 'onCzClick'");
    target.isYzxTv = finder.castView(view, R.id.is_yzx_tv, "field 'isYzxTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the View argument to the TextView the handler declares; the strings name
        // the listener method, the handler and the parameter positions for the error raised if the
        // cast fails.
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    // Each memo EditText follows its toggle and is bound as a field only, with no listener.
    view = finder.findRequiredView(source, R.id.yzx_memo_ev, "field 'yzxMemoEv'");
    target.yzxMemoEv = finder.castView(view, R.id.yzx_memo_ev, "field 'yzxMemoEv'");
    view = finder.findRequiredView(source, R.id.is_rsq_tv, "field 'isRsqTv' and method 'onCzClick'");
    target.isRsqTv = finder.castView(view, R.id.is_rsq_tv, "field 'isRsqTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rsq_memo_ev, "field 'rsqMemoEv'");
    target.rsqMemoEv = finder.castView(view, R.id.rsq_memo_ev, "field 'rsqMemoEv'");
    view = finder.findRequiredView(source, R.id.is_jscp_tv, "field 'isJscpTv' and method 'onCzClick'");
    target.isJscpTv = finder.castView(view, R.id.is_jscp_tv, "field 'isJscpTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.jscp_memo_ev, "field 'jscpMemoEv'");
    target.jscpMemoEv = finder.castView(view, R.id.jscp_memo_ev, "field 'jscpMemoEv'");
    view = finder.findRequiredView(source, R.id.is_cfwy_tv, "field 'isCfwyTv' and method 'onCzClick'");
    target.isCfwyTv = finder.castView(view, R.id.is_cfwy_tv, "field 'isCfwyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.cfwy_memo_ev, "field 'cfwyMemoEv'");
    target.cfwyMemoEv = finder.castView(view, R.id.cfwy_memo_ev, "field 'cfwyMemoEv'");
    view = finder.findRequiredView(source, R.id.is_xjcp_tv, "field 'isXjcpTv' and method 'onCzClick'");
    target.isXjcpTv = finder.castView(view, R.id.is_xjcp_tv, "field 'isXjcpTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.xjcp_memo_ev, "field 'xjcpMemoEv'");
    target.xjcpMemoEv = finder.castView(view, R.id.xjcp_memo_ev, "field 'xjcpMemoEv'");
    view = finder.findRequiredView(source, R.id.is_djcp_tv, "field 'isDjcpTv' and method 'onCzClick'");
    target.isDjcpTv = finder.castView(view, R.id.is_djcp_tv, "field 'isDjcpTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.djcp_memo_ev, "field 'djcpMemoEv'");
    target.djcpMemoEv = finder.castView(view, R.id.djcp_memo_ev, "field 'djcpMemoEv'");
    view = finder.findRequiredView(source, R.id.is_cgcp_tv, "field 'isCgcpTv' and method 'onCzClick'");
    target.isCgcpTv = finder.castView(view, R.id.is_cgcp_tv, "field 'isCgcpTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.cgcp_memo_ev, "field 'cgcpMemoEv'");
    target.cgcpMemoEv = finder.castView(view, R.id.cgcp_memo_ev, "field 'cgcpMemoEv'");
  }

  /**
   * Clears all 24 fields set in bind so the fragment no longer holds its views; the click
   * listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.cusNameTv = null;
    target.businessEv = null;
    target.linkManTelEv = null;
    target.cusTypeTv = null;
    target.shopAddressEv = null;
    target.operationManTv = null;
    target.operationPhoneTv = null;
    target.submitBtn = null;
    target.hzDateTv = null;
    target.isHxTv = null;
    target.isYzxTv = null;
    target.yzxMemoEv = null;
    target.isRsqTv = null;
    target.rsqMemoEv = null;
    target.isJscpTv = null;
    target.jscpMemoEv = null;
    target.isCfwyTv = null;
    target.cfwyMemoEv = null;
    target.isXjcpTv = null;
    target.xjcpMemoEv = null;
    target.isDjcpTv = null;
    target.djcpMemoEv = null;
    target.isCgcpTv = null;
    target.cgcpMemoEv = null;
  }
}
