/*
 * Binds the plan-completion form's eleven views into the fragment's fields and attaches the submit
 * handler. bind looks up each view by id and casts it to the field's declared type. Only the
 * submit button gets a click listener, and it is kept in no field. unbind sets all eleven fields
 * back to null.
 */
package cn.brimetec.amms.ui.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class PromPlanFinishAddFragment$$ViewBinder<T extends PromPlanFinishAddFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup. The description strings name the field each view
        // fills, so a view that is missing or of the wrong type can be reported against that
        // field.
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
        // This container stays empty in the layout. The fragment puts its image upload child
        // fragment into it during init.
        view = finder.findRequiredView(source, R.id.image_upload_fl, "field 'imageUploadFl'");
        target.imageUploadFl = finder.castView(view, R.id.image_upload_fl, "field 'imageUploadFl'");
        view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
        target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
        view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
        target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
        // The debounced listener ignores rapid repeat taps, so one quick double tap on submit
        // calls onSubmitClck once.
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClck();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The submit listener stays on its view, which is
        // released together with the layout.
        target.shopnameTv = null;
        target.finishDateDateTv = null;
        target.planFeeTv = null;
        target.feeEt = null;
        target.planSaleNumTv = null;
        target.saleNumEt = null;
        target.planSaleTatolTv = null;
        target.saleTatolEt = null;
        target.imageUploadFl = null;
        target.depnameTv = null;
        target.operationManTv = null;
    }
}
