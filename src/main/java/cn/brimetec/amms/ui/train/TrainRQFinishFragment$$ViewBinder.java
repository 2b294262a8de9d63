/*
 * Connects TrainRQFinishFragment to its inflated layout. bind stores twelve views in the
 * fragment's fields and wires the submit button to onSubmitClick, and unbind clears the twelve
 * fields. bind runs from ButterKnife.bind in onCreateView, and unbind runs from onDestroyView.
 */
package cn.brimetec.amms.ui.train;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class TrainRQFinishFragment$$ViewBinder<T extends TrainRQFinishFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Any id missing from source makes findRequiredView throw with the quoted description. All
   * thirteen ids, the submit button included, must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.jh_train_num_et, "field 'jhTrainNumEt'");
    // castView checks against the field's declared type. jhTrainNumEt is declared as a TextView,
    // so any TextView subclass satisfies it, while trainNumEt and trainMatterEt need an EditText.
    target.jhTrainNumEt = finder.castView(view, R.id.jh_train_num_et, "field 'jhTrainNumEt'");
    view = finder.findRequiredView(source, R.id.train_num_et, "field 'trainNumEt'");
    target.trainNumEt = finder.castView(view, R.id.train_num_et, "field 'trainNumEt'");
    view = finder.findRequiredView(source, R.id.jh_train_matter_et, "field 'jhTrainMatterEt'");
    target.jhTrainMatterEt = finder.castView(view, R.id.jh_train_matter_et, "field 'jhTrainMatterEt'");
    view = finder.findRequiredView(source, R.id.train_matter_et, "field 'trainMatterEt'");
    target.trainMatterEt = finder.castView(view, R.id.train_matter_et, "field 'trainMatterEt'");
    view = finder.findRequiredView(source, R.id.image_upload_fl, "field 'imageUploadFl'");
    target.imageUploadFl = finder.castView(view, R.id.image_upload_fl, "field 'imageUploadFl'");
    // The button is looked up only to attach a listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so taps in
    // quick succession do not call onSubmitClick again in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Only the twelve fields are cleared, so the fragment drops its references to the old views; the
   * submit listener stays attached to its view.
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
