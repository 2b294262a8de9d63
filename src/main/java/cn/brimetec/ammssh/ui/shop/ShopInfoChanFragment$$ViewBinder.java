/*
 * Connects a ShopInfoChanFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching field and stores it on the fragment. For clickable views it
 * also attaches a listener that forwards the click to a fragment method. unbind clears the same
 * fields so the fragment keeps no view references once its view is gone. ButterKnife.bind drives
 * bind with the fragment and its root view, and ButterKnife.unbind drives unbind, so the fields
 * are only usable between those two calls.
 */
package cn.brimetec.ammssh.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * The bound T lets one binder serve the fragment or a subclass. Fields are written directly on
 * target, which works because the fragment declares them without private in this same package.
 */
public class ShopInfoChanFragment$$ViewBinder<T extends ShopInfoChanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. findRequiredView throws, quoting the
    // description string, when an id is absent from source. A layout missing any of these ids
    // therefore fails here at bind time instead of leaving a null field behind.
    View view;
    view = finder.findRequiredView(source, R.id.shoptoname_ev, "field 'shoptonameEv'");
    target.shoptonameEv = finder.castView(view, R.id.shoptoname_ev, "field 'shoptonameEv'");
    view = finder.findRequiredView(source, R.id.linkman_ev, "field 'linkmanEv'");
    target.linkmanEv = finder.castView(view, R.id.linkman_ev, "field 'linkmanEv'");
    view = finder.findRequiredView(source, R.id.linkmantel_et, "field 'linkmantelEt'");
    target.linkmantelEt = finder.castView(view, R.id.linkmantel_et, "field 'linkmantelEt'");
    // A view that both fills a field and carries a click handler is looked up once and used for
    // both. Its description names both uses, so a missing-view error points at each of them.
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onSlectCus'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    // DebouncingOnClickListener drops repeat clicks that arrive while one is still being handled,
    // so a quick double tap opens the customer picker once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSlectCus();
      }
    });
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
    view = finder.findRequiredView(source, R.id.address_ev, "field 'addressEv'");
    target.addressEv = finder.castView(view, R.id.address_ev, "field 'addressEv'");
    view = finder.findRequiredView(source, R.id.shoptype_tv, "field 'shoptypeTv' and method 'onSelectCusType'");
    target.shoptypeTv = finder.castView(view, R.id.shoptype_tv, "field 'shoptypeTv'");
    // Only this handler and the shared selector handlers pass the clicked view on; the other
    // handlers call no-argument methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCusType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area_select_fl, "field 'areaSelectFl'");
    target.areaSelectFl = finder.castView(view, R.id.area_select_fl, "field 'areaSelectFl'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hz_date_tv, "field 'hzDateTv'");
    target.hzDateTv = finder.castView(view, R.id.hz_date_tv, "field 'hzDateTv'");
    view = finder.findRequiredView(source, R.id.shop_class_tv, "field 'shopClassTv' and method 'onHxClick'");
    target.shopClassTv = finder.castView(view, R.id.shop_class_tv, "field 'shopClassTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHxClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is_yzx_tv, "field 'isYzxTv' and method 'onCzClick'");
    target.isYzxTv = finder.castView(view, R.id.is_yzx_tv, "field 'isYzxTv'");
    // castParam casts the clicked view, the first doClick argument, to TextView for the first
    // onCzClick parameter, and names both methods if the cast fails. This is how all seven yes/no
    // selectors share onCzClick and still tell which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzClick(finder.<TextView>castParam(p0, "doClick", 0, "onCzClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.yzx_memo_ev, "field 'yzxMemoEv'");
    target.yzxMemoEv = finder.castView(view, R.id.yzx_memo_ev, "field 'yzxMemoEv'");
    view = finder.findRequiredView(source, R.id.is_rsq_tv, "field 'isRsqTv' and method 'onCzClick'");
    target.isRsqTv = finder.castView(view, R.id.is_rsq_tv, "field 'isRsqTv'");
    // The same shared handler as isYzxTv. Each selector gets its own listener instance, but every
    // one of them calls onCzClick with the view that was tapped.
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
    // otooNumEt has no click handler; the fragment only reads its text when submitting.
    view = finder.findRequiredView(source, R.id.otoo_num_et, "field 'otooNumEt'");
    target.otooNumEt = finder.castView(view, R.id.otoo_num_et, "field 'otooNumEt'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, in the same order. The click listeners are not removed
    // here and stay attached to their views.
    target.shoptonameEv = null;
    target.linkmanEv = null;
    target.linkmantelEt = null;
    target.cusNameTv = null;
    target.operationManTv = null;
    target.operationPhoneTv = null;
    target.addressEv = null;
    target.shoptypeTv = null;
    target.areaSelectFl = null;
    target.submitBtn = null;
    target.hzDateTv = null;
    target.shopClassTv = null;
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
    target.otooNumEt = null;
  }
}
