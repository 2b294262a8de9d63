/*
 * Binds the views of the customer change screen to the fragment's fields and wires up its click
 * handlers. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on target. Where a view also has a handler, bind attaches a debouncing listener that
 * forwards the click to the matching target method. unbind nulls every field that bind set, but
 * the listeners stay attached to the views themselves.
 */
package cn.brimetec.amms.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class CusBaseChangFragment$$ViewBinder<T extends CusBaseChangFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each view is stored on target before the next
        // lookup replaces it.
        View view;
        // findRequiredView throws when the id is absent from source, and that error quotes this
        // description, so a layout missing any of these ids fails during bind rather than later on
        // a null field.
        view = (View) finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
        target.cusNameTv = (TextView) finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
        view = (View) finder.findRequiredView(source, R.id.business_ev, "field 'businessEv'");
        target.businessEv = (EditText) finder.castView(view, R.id.business_ev, "field 'businessEv'");
        view = (View) finder.findRequiredView(source, R.id.link_man_tel_ev, "field 'linkManTelEv'");
        target.linkManTelEv = (EditText) finder.castView(view, R.id.link_man_tel_ev, "field 'linkManTelEv'");
        // The description names both a field and a method because this one view fills cusTypeTv
        // and also gets a click listener.
        view = (View) finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onSelectCusType'");
        target.cusTypeTv = (TextView) finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap opens one dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler receives the clicked view; every other handler here is called
                // with no arguments.
                target.onSelectCusType(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shop_address_ev, "field 'shopAddressEv'");
        target.shopAddressEv = (EditText) finder.castView(view, R.id.shop_address_ev, "field 'shopAddressEv'");
        // operationManTv opens the manager picker; operationPhoneTv below gets no listener and
        // only shows the picked manager's phone.
        view = (View) finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv' and method 'onSlectOp'");
        target.operationManTv = (TextView) finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSlectOp();
            }
        });
        // From here on, each option text view is paired with a memo EditText; the text view gets a
        // listener that opens a choice dialog, and the memo gets none.
        view = (View) finder.findRequiredView(source, R.id.is_bx_tv, "field 'isBxTv' and method 'onzLClick'");
        target.isBxTv = (TextView) finder.castView(view, R.id.is_bx_tv, "field 'isBxTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onzLClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.is_bx_memo_ev, "field 'isBxMemoEv'");
        target.isBxMemoEv = (EditText) finder.castView(view, R.id.is_bx_memo_ev, "field 'isBxMemoEv'");
        view = (View) finder.findRequiredView(source, R.id.is_bg_tv, "field 'isBgTv' and method 'onBgClick'");
        target.isBgTv = (TextView) finder.castView(view, R.id.is_bg_tv, "field 'isBgTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBgClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.is_bg_memo_ev, "field 'isBgMemoEv'");
        target.isBgMemoEv = (EditText) finder.castView(view, R.id.is_bg_memo_ev, "field 'isBgMemoEv'");
        // isZsgTv forwards to onBxClick; this id-to-method pairing decides which handler runs,
        // whatever the method names suggest.
        view = (View) finder.findRequiredView(source, R.id.is_zsg_tv, "field 'isZsgTv' and method 'onBxClick'");
        target.isZsgTv = (TextView) finder.castView(view, R.id.is_zsg_tv, "field 'isZsgTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBxClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.is_zsg_memo_ev, "field 'isZsgMemoEv'");
        target.isZsgMemoEv = (EditText) finder.castView(view, R.id.is_zsg_memo_ev, "field 'isZsgMemoEv'");
        view = (View) finder.findRequiredView(source, R.id.is_cz_xyj_tv, "field 'isCzXyjTv' and method 'onXyjClick'");
        target.isCzXyjTv = (TextView) finder.castView(view, R.id.is_cz_xyj_tv, "field 'isCzXyjTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onXyjClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.is_cz_xyj_memo_ev, "field 'isCzXyjMemoEv'");
        target.isCzXyjMemoEv = (EditText) finder.castView(view, R.id.is_cz_xyj_memo_ev, "field 'isCzXyjMemoEv'");
        view = (View) finder.findRequiredView(source, R.id.is_cz_kt_tv, "field 'isCzKtTv' and method 'onCzClick'");
        target.isCzKtTv = (TextView) finder.castView(view, R.id.is_cz_kt_tv, "field 'isCzKtTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCzClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.is_cz_kt_memo_ev, "field 'isCzKtMemoEv'");
        target.isCzKtMemoEv = (EditText) finder.castView(view, R.id.is_cz_kt_memo_ev, "field 'isCzKtMemoEv'");
        view = (View) finder.findRequiredView(source, R.id.operation_phone_tv, "field 'operationPhoneTv'");
        target.operationPhoneTv = (TextView) finder.castView(view, R.id.operation_phone_tv, "field 'operationPhoneTv'");
        // The submit click is debounced like the others; later repeat taps are caught by the
        // fragment's own check on its locator.
        view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmit'");
        target.submitBtn = (Button) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hz_date_tv, "field 'hzDateTv'");
        target.hzDateTv = (TextView) finder.castView(view, R.id.hz_date_tv, "field 'hzDateTv'");
        // isHxTv forwards to the fragment's own no-argument onClick method, not to the
        // View.OnClickListener callback.
        view = (View) finder.findRequiredView(source, R.id.is_hx_tv, "field 'isHxTv' and method 'onClick'");
        target.isHxTv = (TextView) finder.castView(view, R.id.is_hx_tv, "field 'isHxTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the same set of fields that bind fills; a field added to bind must also be cleared
        // here, or it keeps a reference to a destroyed view.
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
