/*
 * Connects a VisitFinishDetailFragment's view fields to the views inside an inflated layout and
 * wires up its photo clicks. bind looks up each required view by its resource id in the given
 * source, casts it to the field's type and stores it directly in the target's field. It then hooks
 * the four photo views to the target's onPhotoClick. unbind clears the same fields again, so bind
 * must run before the fragment touches any of them.
 */
package cn.brimetec.ammssh.ui.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass, since it only touches
 * fields that the fragment declares.
 */
public class VisitFinishDetailFragment$$ViewBinder<T extends VisitFinishDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment below overwrites it before it is
    // used.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is not in
    // the layout, so every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv'");
    target.shopAddressTv = finder.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv'");
    target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
    view = finder.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = finder.castView(view, R.id.start_time_tv, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.end_time_tv, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.lc_tv, "field 'lcTv'");
    target.lcTv = finder.castView(view, R.id.lc_tv, "field 'lcTv'");
    view = finder.findRequiredView(source, R.id.visit_class_tv, "field 'visitClassTv'");
    target.visitClassTv = finder.castView(view, R.id.visit_class_tv, "field 'visitClassTv'");
    view = finder.findRequiredView(source, R.id.visit_xiaojie_tv, "field 'visitXiaojieTv'");
    target.visitXiaojieTv = finder.castView(view, R.id.visit_xiaojie_tv, "field 'visitXiaojieTv'");
    // The description names both the field and the method because this view serves both; the same
    // holds for the other three photo views.
    view = finder.findRequiredView(source, R.id.photo_iv1, "field 'photoIv1' and method 'onPhotoClick'");
    target.photoIv1 = finder.castView(view, R.id.photo_iv1, "field 'photoIv1'");
    // The debouncing listener drops clicks that arrive in quick succession and passes the rest to
    // onPhotoClick with the tapped view, which the fragment tells apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_iv2, "field 'photoIv2' and method 'onPhotoClick'");
    target.photoIv2 = finder.castView(view, R.id.photo_iv2, "field 'photoIv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_iv3, "field 'photoIv3' and method 'onPhotoClick'");
    target.photoIv3 = finder.castView(view, R.id.photo_iv3, "field 'photoIv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_iv4, "field 'photoIv4' and method 'onPhotoClick'");
    target.photoIv4 = finder.castView(view, R.id.photo_iv4, "field 'photoIv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.cusNameTv = null;
    target.shopAddressTv = null;
    target.depnameTv = null;
    target.operationManTv = null;
    target.planDateTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.lcTv = null;
    target.visitClassTv = null;
    target.visitXiaojieTv = null;
    // The photo fields are null after this too, so the fragment must not load images into them
    // afterwards; its onDestroyView cancels the pending request for that reason.
    target.photoIv1 = null;
    target.photoIv2 = null;
    target.photoIv3 = null;
    target.photoIv4 = null;
  }
}
