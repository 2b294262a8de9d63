/*
 * Connects the fragment's layout to its fields and click handlers. bind finds each required view
 * by id in the source, casts it, and stores it on the target. For clickable views it also attaches
 * a debouncing listener that calls the matching handler on the target. unbind clears the stored
 * view fields again. bind must run against an inflated layout before any handler touches a field,
 * and unbind should follow when that layout is discarded.
 */
package cn.brimetec.amms.ui.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class TrainPlanAddFragment$$ViewBinder<T extends TrainPlanAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field and method in that error. The same view instance serves as both the field
    // value and the click source.
    view = finder.findRequiredView(source, R.id.train_date_tv, "field 'trainDateTv' and method 'onDateClick'");
    target.trainDateTv = finder.castView(view, R.id.train_date_tv, "field 'trainDateTv'");
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the date
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_plan_tv, "field 'trainPlanTv' and method 'onPlanTypeClick'");
    target.trainPlanTv = finder.castView(view, R.id.train_plan_tv, "field 'trainPlanTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlanTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onCusTypeClick'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCusTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This is the only handler here that receives the clicked view; every other handler is
        // called without arguments.
        target.onCusNameClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_type_tv, "field 'trainTypeTv' and method 'onTrainTypelick'");
    target.trainTypeTv = finder.castView(view, R.id.train_type_tv, "field 'trainTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrainTypelick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_object_tv, "field 'trainObjectTv' and method 'onTrainTargetClick'");
    target.trainObjectTv = finder.castView(view, R.id.train_object_tv, "field 'trainObjectTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrainTargetClick();
      }
    });
    // The two edit texts get fields but no listeners, because their values are only read when the
    // form is submitted.
    view = finder.findRequiredView(source, R.id.train_num_et, "field 'trainNumEt'");
    target.trainNumEt = finder.castView(view, R.id.train_num_et, "field 'trainNumEt'");
    view = finder.findRequiredView(source, R.id.train_content_et, "field 'trainContentEt'");
    target.trainContentEt = finder.castView(view, R.id.train_content_et, "field 'trainContentEt'");
    // The submit button is looked up only to attach its click listener; it is never stored, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Only the eight stored view fields are nulled here; listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.trainDateTv = null;
    target.trainPlanTv = null;
    target.cusTypeTv = null;
    target.cusNameTv = null;
    target.trainTypeTv = null;
    target.trainObjectTv = null;
    target.trainNumEt = null;
    target.trainContentEt = null;
  }
}
