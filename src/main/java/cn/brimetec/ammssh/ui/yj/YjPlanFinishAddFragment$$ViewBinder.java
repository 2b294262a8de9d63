/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. It then
 * attaches debounced listeners that forward taps on the add and submit buttons to the fragment's
 * methods. unbind clears the same eight view fields so the fragment keeps no view references. The
 * click listeners stay attached to their views.
 */
package cn.brimetec.ammssh.ui.yj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class YjPlanFinishAddFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.yj.YjPlanFinishAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout, so a removed or renamed view fails here at bind time rather than later as a null
    // field.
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
    // Views that only carry a click handler are looked up but never stored on the target, which is
    // why unbind has nothing to clear for the two buttons.
    view = finder.findRequiredView(source, R.id.add_yj_btn, "method 'onAddClick'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls onAddClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAddClick();
        }
      });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSubmitClck();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields assigned in bind are nulled here, and their order does not matter.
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
