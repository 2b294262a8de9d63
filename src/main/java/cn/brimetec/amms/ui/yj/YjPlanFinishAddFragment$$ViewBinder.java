/*
 * Wires YjPlanFinishAddFragment to its layout. bind looks up each required view by id, casts it
 * into the matching target field, and attaches click handlers for the add and submit buttons.
 * unbind clears the view fields again when the fragment's view is destroyed.
 */
package cn.brimetec.amms.ui.yj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class YjPlanFinishAddFragment$$ViewBinder<T extends YjPlanFinishAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every one of these views must exist in the inflated layout. castView then converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.image_upload_fl, "field 'imageUploadFl'");
    target.imageUploadFl = finder.castView(view, R.id.image_upload_fl, "field 'imageUploadFl'");
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.yj_lv, "field 'yjLv'");
    target.yjLv = finder.castView(view, R.id.yj_lv, "field 'yjLv'");
    view = finder.findRequiredView(source, R.id.product_class_tv, "field 'productClassTv'");
    target.productClassTv = finder.castView(view, R.id.product_class_tv, "field 'productClassTv'");
    view = finder.findRequiredView(source, R.id.memo_tv, "field 'memoTv'");
    target.memoTv = finder.castView(view, R.id.memo_tv, "field 'memoTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.add_yj_btn, "method 'onAddClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // picker twice or start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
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
    // Only the eight view fields are nulled; the click listeners set in bind stay on the views and
    // still reference target.
    target.imageUploadFl = null;
    target.shopnameTv = null;
    target.finishDateDateTv = null;
    target.yjLv = null;
    target.productClassTv = null;
    target.memoTv = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
