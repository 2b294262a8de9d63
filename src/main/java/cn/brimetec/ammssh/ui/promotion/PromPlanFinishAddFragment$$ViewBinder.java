/*
 * Connects the promotion completion layout to the fragment's eleven view fields and its submit
 * handler, and later clears those fields. bind finds each required view by resource id in source,
 * casts it to the field's type and stores it on target. Only the submit button gets a listener, a
 * debouncing one that calls onSubmitClck. unbind nulls every field it set and leaves the submit
 * listener on its view.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class PromPlanFinishAddFragment$$ViewBinder<T extends PromPlanFinishAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, so the layout must contain all eleven views plus
    // the submit button.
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
    // image_upload_fl is bound as a FrameLayout, and the fragment uses this id as the container
    // for its child image-upload fragment.
    view = finder.findRequiredView(source, R.id.image_upload_fl, "field 'imageUploadFl'");
    target.imageUploadFl = finder.castView(view, R.id.image_upload_fl, "field 'imageUploadFl'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    // Debouncing keeps a rapid double tap from calling onSubmitClck twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment drop its destroyed views. The submit button has no
    // field, so it is not cleared here.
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
