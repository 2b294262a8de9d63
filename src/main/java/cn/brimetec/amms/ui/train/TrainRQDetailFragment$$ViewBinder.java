/*
 * Connects TrainRQDetailFragment to its inflated layout. bind looks up fourteen views by resource
 * id and stores each one in the matching package-private field of the fragment, and unbind clears
 * those same fields. The fragment calls bind through ButterKnife.bind right after inflating its
 * layout, and calls unbind in onDestroyView, so the fields hold views only between those two
 * calls.
 */
package cn.brimetec.amms.ui.train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class TrainRQDetailFragment$$ViewBinder<T extends TrainRQDetailFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Every view here is required: findRequiredView throws an exception naming the quoted field when
   * the id is absent from source. A layout that drops any of these ids therefore fails at bind
   * time instead of leaving a null field to fail later. source is the inflated root view the
   * fragment passes to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jh_train_date_tv, "field 'jhTrainDateTv'");
    // castView casts to the declared type of the field it is assigned to. Each view must be a
    // TextView, or a FrameLayout for imageShowFl, or the cast fails with the same field
    // description.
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
    view = finder.findRequiredView(source, R.id.image_show_fl, "field 'imageShowFl'");
    target.imageShowFl = finder.castView(view, R.id.image_show_fl, "field 'imageShowFl'");
  }

  /**
   * Clears every field that bind set, the same fourteen, so the fragment keeps no reference to the
   * views of a destroyed layout. A field added to bind needs a matching line here.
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
