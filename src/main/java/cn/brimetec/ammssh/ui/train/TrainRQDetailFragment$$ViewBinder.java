/*
 * Connects the views of an inflated layout to the matching fields of a TrainRQDetailFragment. bind
 * looks up each view by resource id in the source, casts it to the type of the field it fills and
 * stores it on the target. unbind clears those same fields so the fragment no longer holds views
 * from a destroyed hierarchy. bind must run before any of these fields is read, and unbind must
 * run before the fields are trusted to be null.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

/**
 * The type parameter lets the same binder serve the fragment or any subclass of it.
 */
public class TrainRQDetailFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.train.TrainRQDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail at once
   * rather than leaving a null field. The quoted text names the field only for the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView finds the view, and castView then converts it to the field's declared type,
    // here a TextView. The description string is reused in both calls so a missing view and a
    // wrong type report the same field.
    view = finder.findRequiredView(source, R.id.jh_train_date_tv, "field 'jhTrainDateTv'");
    target.jhTrainDateTv = finder.castView(view, R.id.jh_train_date_tv, "field 'jhTrainDateTv'");
    view = finder.findRequiredView(source, R.id.sj_train_date_tv, "field 'sjTrainDateTv'");
    target.sjTrainDateTv = finder.castView(view, R.id.sj_train_date_tv, "field 'sjTrainDateTv'");
    view = finder.findRequiredView(source, R.id.jh_train_plan_tv, "field 'jhTrainPlanTv'");
    target.jhTrainPlanTv = finder.castView(view, R.id.jh_train_plan_tv, "field 'jhTrainPlanTv'");
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.jh_train_type_tv, "field 'jhTrainTypeTv'");
    target.jhTrainTypeTv = finder.castView(view, R.id.jh_train_type_tv, "field 'jhTrainTypeTv'");
    view = finder.findRequiredView(source, R.id.sj_train_type_tv, "field 'sjTrainTypeTv'");
    target.sjTrainTypeTv = finder.castView(view, R.id.sj_train_type_tv, "field 'sjTrainTypeTv'");
    view = finder.findRequiredView(source, R.id.jh_train_object_tv, "field 'jhTrainObjectTv'");
    target.jhTrainObjectTv = finder.castView(view, R.id.jh_train_object_tv, "field 'jhTrainObjectTv'");
    view = finder.findRequiredView(source, R.id.sj_train_object_tv, "field 'sjTrainObjectTv'");
    target.sjTrainObjectTv = finder.castView(view, R.id.sj_train_object_tv, "field 'sjTrainObjectTv'");
    view = finder.findRequiredView(source, R.id.jh_train_num_tv, "field 'jhTrainNumTv'");
    target.jhTrainNumTv = finder.castView(view, R.id.jh_train_num_tv, "field 'jhTrainNumTv'");
    view = finder.findRequiredView(source, R.id.sj_train_num_tv, "field 'sjTrainNumTv'");
    target.sjTrainNumTv = finder.castView(view, R.id.sj_train_num_tv, "field 'sjTrainNumTv'");
    view = finder.findRequiredView(source, R.id.jh_train_content_tv, "field 'jhTrainContentTv'");
    target.jhTrainContentTv = finder.castView(view, R.id.jh_train_content_tv, "field 'jhTrainContentTv'");
    view = finder.findRequiredView(source, R.id.sj_train_content_tv, "field 'sjTrainContentTv'");
    target.sjTrainContentTv = finder.castView(view, R.id.sj_train_content_tv, "field 'sjTrainContentTv'");
    // This is the only non-text view bound; the fragment later uses it as the container for a
    // child fragment that shows the photo.
    view = finder.findRequiredView(source, R.id.image_show_fl, "field 'imageShowFl'");
    target.imageShowFl = finder.castView(view, R.id.image_show_fl, "field 'imageShowFl'");
  }

  /**
   * Nulls exactly the fourteen fields that bind set.
   */
  @Override public void unbind(T target) {
    target.jhTrainDateTv = null;
    target.sjTrainDateTv = null;
    target.jhTrainPlanTv = null;
    target.cusTypeTv = null;
    target.cusNameTv = null;
    target.jhTrainTypeTv = null;
    target.sjTrainTypeTv = null;
    target.jhTrainObjectTv = null;
    target.sjTrainObjectTv = null;
    target.jhTrainNumTv = null;
    target.sjTrainNumTv = null;
    target.jhTrainContentTv = null;
    target.sjTrainContentTv = null;
    target.imageShowFl = null;
  }
}
