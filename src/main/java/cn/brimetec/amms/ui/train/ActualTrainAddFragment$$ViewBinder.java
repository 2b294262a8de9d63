/*
 * Binds the fragment's layout views to its fields and click handlers. `bind` finds each id in
 * `source`, throws with the quoted description if the id is missing, and casts the view to the
 * field's type. The actual date, actual type and actual object views, plus the submit button, get
 * click listeners that call back into the fragment. `unbind` clears all thirteen view fields so
 * the fragment stops referencing views from a destroyed layout. It leaves the listeners set.
 */
package cn.brimetec.amms.ui.train;

import android.view.View;

/**
 * `T` is bounded by the fragment class so the generated code can assign its package-visible view
 * fields and call its public click methods directly.
 */
public class ActualTrainAddFragment$$ViewBinder<T extends cn.brimetec.amms.ui.train.ActualTrainAddFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until its field
        // is set and its listener, if any, is attached.
        View view;
        // `findRequiredView` fails with an error that includes the quoted text when the id is
        // absent, so a layout without this view cannot bind at all.
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.train_date_tv, "field 'trainDateTv'");
        target.trainDateTv = finder.castView(view, cn.brimetec.amms.R.id.train_date_tv, "field 'trainDateTv'");
        // The description names both the field and the method because this one view feeds both, so
        // a missing view is reported for both uses.
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.actual_train_date_tv, "field 'actualTrainDateTv' and method 'onActualTrainDateClick'");
        target.actualTrainDateTv = finder.castView(view, cn.brimetec.amms.R.id.actual_train_date_tv, "field 'actualTrainDateTv'");
        // The debouncing listener ignores a second click that arrives before its reset runs, so a
        // quick double tap opens only one date dialog.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The clicked view `p0` is dropped because the fragment's handler takes no
                        // arguments and uses its own bound field.
                        target.onActualTrainDateClick();
                        return ;
                    }
                }
        );
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.train_plan_tv, "field 'trainPlanTv'");
        target.trainPlanTv = finder.castView(view, cn.brimetec.amms.R.id.train_plan_tv, "field 'trainPlanTv'");
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.cus_type_tv, "field 'cusTypeTv'");
        target.cusTypeTv = finder.castView(view, cn.brimetec.amms.R.id.cus_type_tv, "field 'cusTypeTv'");
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.cus_name_tv, "field 'cusNameTv'");
        target.cusNameTv = finder.castView(view, cn.brimetec.amms.R.id.cus_name_tv, "field 'cusNameTv'");
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.train_type_tv, "field 'trainTypeTv'");
        target.trainTypeTv = finder.castView(view, cn.brimetec.amms.R.id.train_type_tv, "field 'trainTypeTv'");
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.actual_train_type_tv, "field 'actualTrainTypeTv' and method 'onActualTrainTypeClick'");
        target.actualTrainTypeTv = finder.castView(view, cn.brimetec.amms.R.id.actual_train_type_tv, "field 'actualTrainTypeTv'");
        // Same debounced pattern as the date view, so the type chooser cannot be stacked by
        // repeated taps.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onActualTrainTypeClick();
                        return ;
                    }
                }
        );
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.train_object_tv, "field 'trainObjectTv'");
        target.trainObjectTv = finder.castView(view, cn.brimetec.amms.R.id.train_object_tv, "field 'trainObjectTv'");
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.actual_train_object_tv, "field 'actualTrainObjectTv' and method 'onActualTrainTargetClick'");
        target.actualTrainObjectTv = finder.castView(view, cn.brimetec.amms.R.id.actual_train_object_tv, "field 'actualTrainObjectTv'");
        // Opens the object selector once per debounced click; a double tap would otherwise add two
        // selector fragments.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onActualTrainTargetClick();
                        return ;
                    }
                }
        );
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.train_num_tv, "field 'trainNumTv'");
        target.trainNumTv = finder.castView(view, cn.brimetec.amms.R.id.train_num_tv, "field 'trainNumTv'");
        // Bound as an editable field, unlike the planned-value views above, because the user types
        // the actual count here.
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.actual_train_num_et, "field 'actualTrainNumEt'");
        target.actualTrainNumEt = finder.castView(view, cn.brimetec.amms.R.id.actual_train_num_et, "field 'actualTrainNumEt'");
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.train_content_tv, "field 'trainContentTv'");
        target.trainContentTv = finder.castView(view, cn.brimetec.amms.R.id.train_content_tv, "field 'trainContentTv'");
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.actual_train_content_et, "field 'actualTrainContentEt'");
        target.actualTrainContentEt = finder.castView(view, cn.brimetec.amms.R.id.actual_train_content_et, "field 'actualTrainContentEt'");
        // The submit button has no field, so it is looked up only to attach its listener and is
        // never cleared in `unbind`.
        view = finder.findRequiredView(source, cn.brimetec.amms.R.id.submit_btn, "method 'onSubmitClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onSubmitClick();
                        return ;
                    }
                }
        );
    }
    @Override
    public void unbind(T target) {
        // Nulling fields in `unbind` lets the old view tree be collected while the fragment
        // instance itself stays alive.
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
