/*
 * Connects the fragment's layout views to its fields and click handlers through ButterKnife's
 * Finder. bind looks up each id in the inflated view and stores the cast view in the matching
 * target field. For clickable ids it also attaches a debounced listener that forwards the tap to
 * the fragment method. unbind nulls the same eight fields so the fragment keeps no references to a
 * torn-down view. bind has to run after inflation and before any handler reads a field.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * The type parameter lets the binder assign the fragment's package-private fields directly, which
 * is why it lives in the same package as TrainPlanAddFragment.
 */
public class TrainPlanAddFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.train.TrainPlanAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description string when the id is absent.
    // A layout change that drops one of these ids therefore breaks bind instead of leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.train_date_tv, "field 'trainDateTv' and method 'onDateClick'");
    target.trainDateTv = (TextView) finder.castView(view, R.id.train_date_tv, "field 'trainDateTv'");
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so a quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.train_plan_tv, "field 'trainPlanTv' and method 'onPlanTypeClick'");
    target.trainPlanTv = (TextView) finder.castView(view, R.id.train_plan_tv, "field 'trainPlanTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanTypeClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onCusTypeClick'");
    target.cusTypeTv = (TextView) finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCusTypeClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = (TextView) finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view; every other handler here takes
        // no argument.
        target.onCusNameClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.train_type_tv, "field 'trainTypeTv' and method 'onTrainTypelick'");
    target.trainTypeTv = (TextView) finder.castView(view, R.id.train_type_tv, "field 'trainTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainTypelick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.train_object_tv, "field 'trainObjectTv' and method 'onTrainTargetClick'");
    target.trainObjectTv = (TextView) finder.castView(view, R.id.train_object_tv, "field 'trainObjectTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainTargetClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.train_num_et, "field 'trainNumEt'");
    target.trainNumEt = (EditText) finder.castView(view, R.id.train_num_et, "field 'trainNumEt'");
    view = (View) finder.findRequiredView(source, R.id.train_content_et, "field 'trainContentEt'");
    target.trainContentEt = (EditText) finder.castView(view, R.id.train_content_et, "field 'trainContentEt'");
    // The submit button is looked up only to attach its listener and is never stored in a field,
    // so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view hierarchy once its view
    // is destroyed.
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
