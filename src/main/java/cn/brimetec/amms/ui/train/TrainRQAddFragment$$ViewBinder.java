/*
 * ButterKnife binder for the new-training form. bind looks up five required views into the
 * fragment's fields and attaches debounced click listeners that call onAreaClick, onDateClick,
 * onTrainEtcNum and onSubmitClck. unbind nulls those five fields but leaves the listeners on the
 * views.
 */
package cn.brimetec.amms.ui.train;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class TrainRQAddFragment$$ViewBinder<T extends TrainRQAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing view is reported
    // with both.
    view = finder.findRequiredView(source, R.id.train_area_tv, "field 'trainAreaTv' and method 'onAreaClick'");
    target.trainAreaTv = finder.castView(view, R.id.train_area_tv, "field 'trainAreaTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_matter_et, "field 'trainMatterEt'");
    target.trainMatterEt = finder.castView(view, R.id.train_matter_et, "field 'trainMatterEt'");
    view = finder.findRequiredView(source, R.id.train_date_tv, "field 'trainDateTv' and method 'onDateClick'");
    target.trainDateTv = finder.castView(view, R.id.train_date_tv, "field 'trainDateTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_num_et, "field 'trainNumEt'");
    target.trainNumEt = finder.castView(view, R.id.train_num_et, "field 'trainNumEt'");
    view = finder.findRequiredView(source, R.id.train_etc_num_tv, "field 'trainEtcNumTv' and method 'onTrainEtcNum'");
    target.trainEtcNumTv = finder.castView(view, R.id.train_etc_num_tv, "field 'trainEtcNumTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTrainEtcNum();
      }
    });
    // The submit button is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override public void unbind(T target) {
    target.trainAreaTv = null;
    target.trainMatterEt = null;
    target.trainDateTv = null;
    target.trainNumEt = null;
    target.trainEtcNumTv = null;
  }
}
