/*
 * Connects the fragment's inflated layout to its view fields and click handlers. bind looks up
 * each view by resource id in the source, casts it to the field's type and stores it on the
 * target. For the actual date, actual type and actual object text views and the submit button, it
 * also attaches a click listener that calls the matching handler on the target. unbind clears the
 * same thirteen view fields, so bind must only run on a fully inflated layout and unbind
 * afterward.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * The type parameter ties the binder to the fragment or a subclass of it, which is why it can
 * write the package-private view fields directly.
 */
public class ActualTrainAddFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.train.ActualTrainAddFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here and the description
   * string names the field or method in the report. Nothing is bound partially in a way the
   * fragment can detect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reassigned for each id, so a listener has to be attached right
    // after its lookup and before the next reassignment.
    view = finder.findRequiredView(source, R.id.train_date_tv, "field 'trainDateTv'");
    target.trainDateTv = finder.castView(view, R.id.train_date_tv, "field 'trainDateTv'");
    view = finder.findRequiredView(source, R.id.actual_train_date_tv, "field 'actualTrainDateTv' and method 'onActualTrainDateClick'");
    target.actualTrainDateTv = finder.castView(view, R.id.actual_train_date_tv, "field 'actualTrainDateTv'");
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActualTrainDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_plan_tv, "field 'trainPlanTv'");
    target.trainPlanTv = finder.castView(view, R.id.train_plan_tv, "field 'trainPlanTv'");
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.train_type_tv, "field 'trainTypeTv'");
    target.trainTypeTv = finder.castView(view, R.id.train_type_tv, "field 'trainTypeTv'");
    view = finder.findRequiredView(source, R.id.actual_train_type_tv, "field 'actualTrainTypeTv' and method 'onActualTrainTypeClick'");
    target.actualTrainTypeTv = finder.castView(view, R.id.actual_train_type_tv, "field 'actualTrainTypeTv'");
    // Same wiring as the date field; the handler opens the training-type choice dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActualTrainTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_object_tv, "field 'trainObjectTv'");
    target.trainObjectTv = finder.castView(view, R.id.train_object_tv, "field 'trainObjectTv'");
    view = finder.findRequiredView(source, R.id.actual_train_object_tv, "field 'actualTrainObjectTv' and method 'onActualTrainTargetClick'");
    target.actualTrainObjectTv = finder.castView(view, R.id.actual_train_object_tv, "field 'actualTrainObjectTv'");
    // The handler name differs from the field name, but it is the one the fragment declares for
    // opening the object multi-select.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onActualTrainTargetClick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_num_tv, "field 'trainNumTv'");
    target.trainNumTv = finder.castView(view, R.id.train_num_tv, "field 'trainNumTv'");
    view = finder.findRequiredView(source, R.id.actual_train_num_et, "field 'actualTrainNumEt'");
    target.actualTrainNumEt = finder.castView(view, R.id.actual_train_num_et, "field 'actualTrainNumEt'");
    view = finder.findRequiredView(source, R.id.train_content_tv, "field 'trainContentTv'");
    target.trainContentTv = finder.castView(view, R.id.train_content_tv, "field 'trainContentTv'");
    view = finder.findRequiredView(source, R.id.actual_train_content_et, "field 'actualTrainContentEt'");
    target.actualTrainContentEt = finder.castView(view, R.id.actual_train_content_et, "field 'actualTrainContentEt'");
    // The submit button is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Only the field references are nulled; the listeners stay on the views and still hold the
   * target until those views are discarded.
   */
  @Override public void unbind(T target) {
    target.trainDateTv = null;
    target.actualTrainDateTv = null;
    target.trainPlanTv = null;
    target.cusTypeTv = null;
    target.cusNameTv = null;
    target.trainTypeTv = null;
    target.actualTrainTypeTv = null;
    target.trainObjectTv = null;
    target.actualTrainObjectTv = null;
    target.trainNumTv = null;
    target.actualTrainNumEt = null;
    target.trainContentTv = null;
    target.actualTrainContentEt = null;
  }
}
