/*
 * Connects the views of an inflated layout to the fields of a TrainRQFinishFragment and wires its
 * submit button. bind fills twelve fields by resource id, casting each view to its field's
 * declared type, and attaches a click listener that forwards to onSubmitClick. unbind nulls the
 * twelve fields but leaves the listener on the button.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * Typed on the fragment or a subclass, so the listener can call onSubmitClick on the concrete
 * target.
 */
public class TrainRQFinishFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.train.TrainRQFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding when an id is absent from the layout. castView fails when the
    // view does not fit the field's type; the quoted text names the field in either error.
    view = finder.findRequiredView(source, R.id.jh_train_date_tv, "field 'jhTrainDateTv'");
    target.jhTrainDateTv = finder.castView(view, R.id.jh_train_date_tv, "field 'jhTrainDateTv'");
    view = finder.findRequiredView(source, R.id.plan_type_tv, "field 'planTypeTv'");
    target.planTypeTv = finder.castView(view, R.id.plan_type_tv, "field 'planTypeTv'");
    view = finder.findRequiredView(source, R.id.train_date_tv, "field 'trainDateTv'");
    target.trainDateTv = finder.castView(view, R.id.train_date_tv, "field 'trainDateTv'");
    view = finder.findRequiredView(source, R.id.jh_train_type_tv, "field 'jhTrainTypeTv'");
    target.jhTrainTypeTv = finder.castView(view, R.id.jh_train_type_tv, "field 'jhTrainTypeTv'");
    view = finder.findRequiredView(source, R.id.train_type_tv, "field 'trainTypeTv'");
    target.trainTypeTv = finder.castView(view, R.id.train_type_tv, "field 'trainTypeTv'");
    view = finder.findRequiredView(source, R.id.jh_train_target_tv, "field 'jhTrainTargetTv'");
    target.jhTrainTargetTv = finder.castView(view, R.id.jh_train_target_tv, "field 'jhTrainTargetTv'");
    view = finder.findRequiredView(source, R.id.train_target_tv, "field 'trainTargetTv'");
    target.trainTargetTv = finder.castView(view, R.id.train_target_tv, "field 'trainTargetTv'");
    // The field is declared as a TextView, so castView accepts any TextView here, including an
    // EditText.
    view = finder.findRequiredView(source, R.id.jh_train_num_et, "field 'jhTrainNumEt'");
    target.jhTrainNumEt = finder.castView(view, R.id.jh_train_num_et, "field 'jhTrainNumEt'");
    view = finder.findRequiredView(source, R.id.train_num_et, "field 'trainNumEt'");
    target.trainNumEt = finder.castView(view, R.id.train_num_et, "field 'trainNumEt'");
    view = finder.findRequiredView(source, R.id.jh_train_matter_et, "field 'jhTrainMatterEt'");
    target.jhTrainMatterEt = finder.castView(view, R.id.jh_train_matter_et, "field 'jhTrainMatterEt'");
    view = finder.findRequiredView(source, R.id.train_matter_et, "field 'trainMatterEt'");
    target.trainMatterEt = finder.castView(view, R.id.train_matter_et, "field 'trainMatterEt'");
    // The FrameLayout is bound as a field even though it only serves as a container.
    view = finder.findRequiredView(source, R.id.image_upload_fl, "field 'imageUploadFl'");
    target.imageUploadFl = finder.castView(view, R.id.image_upload_fl, "field 'imageUploadFl'");
    // The button is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so
    // onSubmitClick does not fire twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Clears the twelve view fields set by bind; the button listener still holds the target until
   * the view is gone.
   */
  @Override public void unbind(T target) {
    target.jhTrainDateTv = null;
    target.planTypeTv = null;
    target.trainDateTv = null;
    target.jhTrainTypeTv = null;
    target.trainTypeTv = null;
    target.jhTrainTargetTv = null;
    target.trainTargetTv = null;
    target.jhTrainNumEt = null;
    target.trainNumEt = null;
    target.jhTrainMatterEt = null;
    target.trainMatterEt = null;
    target.imageUploadFl = null;
  }
}
