/*
 * Connects a PromPlanFinishEditFragment's layout views to its fields and its submit button to a
 * click handler, then releases those fields again. bind finds each required view in source by
 * resource id, casts it to the field's declared type and assigns it. The quoted label names the
 * field or method in the error ButterKnife raises when a required view is absent. unbind clears
 * the ten view fields but leaves the submit listener on the button.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.view.View;

import cn.brimetec.amms.R;

public class PromPlanFinishEditFragment$$ViewBinder<T extends PromPlanFinishEditFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn; only the cast result is kept, in the
        // target's field.
        View view;
        view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
        target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
        view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
        target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
        view = finder.findRequiredView(source, R.id.plan_fee_tv, "field 'planFeeTv'");
        target.planFeeTv = finder.castView(view, R.id.plan_fee_tv, "field 'planFeeTv'");
        view = finder.findRequiredView(source, R.id.fee_et, "field 'feeEt'");
        target.feeEt = finder.castView(view, R.id.fee_et, "field 'feeEt'");
        view = finder.findRequiredView(source, R.id.plan_sale_num_tv, "field 'planSaleNumTv'");
        target.planSaleNumTv = finder.castView(view, R.id.plan_sale_num_tv, "field 'planSaleNumTv'");
        view = finder.findRequiredView(source, R.id.sale_num_et, "field 'saleNumEt'");
        target.saleNumEt = finder.castView(view, R.id.sale_num_et, "field 'saleNumEt'");
        view = finder.findRequiredView(source, R.id.plan_sale_tatol_tv, "field 'planSaleTatolTv'");
        target.planSaleTatolTv = finder.castView(view, R.id.plan_sale_tatol_tv, "field 'planSaleTatolTv'");
        view = finder.findRequiredView(source, R.id.sale_tatol_et, "field 'saleTatolEt'");
        target.saleTatolEt = finder.castView(view, R.id.sale_tatol_et, "field 'saleTatolEt'");
        view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
        target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
        view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
        target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
        // The submit button has no field on the fragment; it is looked up only so a click listener
        // can be attached.
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
        // ButterKnife's debouncing listener drops further clicks until the main thread runs the
        // re-enable step it posts after the first one, so a quick double tap calls onSubmitClck
        // once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onSubmitClck();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the fragment from holding views after its view hierarchy is
        // gone; any later use of them throws NullPointerException.
        target.shopnameTv = null;
        target.finishDateDateTv = null;
        target.planFeeTv = null;
        target.feeEt = null;
        target.planSaleNumTv = null;
        target.saleNumEt = null;
        target.planSaleTatolTv = null;
        target.saleTatolEt = null;
        target.depnameTv = null;
        target.operationManTv = null;
    }
}
