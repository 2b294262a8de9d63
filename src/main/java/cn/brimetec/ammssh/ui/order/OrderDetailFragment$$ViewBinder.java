/*
 * Binds the ten views of the order detail layout onto the matching fields of an
 * OrderDetailFragment, and clears them again. bind looks up each view by resource id in the source
 * with findRequiredView, then castView assigns it to the field's declared type. The quoted text
 * names the field in the error ButterKnife raises when the id is missing or the view has the wrong
 * type. unbind sets the same ten fields back to null, so the fragment must not use them after
 * unbinding.
 */
package cn.brimetec.ammssh.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

/**
 * T is bounded to OrderDetailFragment so the binder can assign the fragment's package-private view
 * fields directly.
 */
public class OrderDetailFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.order.OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each found view is only needed until it is
        // cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
        target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
        view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
        target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
        view = finder.findRequiredView(source, R.id.order_lv, "field 'orderLv'");
        target.orderLv = finder.castView(view, R.id.order_lv, "field 'orderLv'");
        view = finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'");
        target.addBtn = finder.castView(view, R.id.add_btn, "field 'addBtn'");
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
        target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv'");
        target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
        view = finder.findRequiredView(source, R.id.plan_date_start_tv, "field 'planDateStartTv'");
        target.planDateStartTv = finder.castView(view, R.id.plan_date_start_tv, "field 'planDateStartTv'");
        view = finder.findRequiredView(source, R.id.plan_date_end_tv, "field 'planDateEndTv'");
        target.planDateEndTv = finder.castView(view, R.id.plan_date_end_tv, "field 'planDateEndTv'");
        view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
        target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
        view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
        target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    }

    /**
     * Nulls exactly the fields bind assigned, so the fragment no longer holds the destroyed view
     * tree.
     */
    @Override public void unbind(T target) {
        target.creatDateTv = null;
        target.cusNameTv = null;
        target.orderLv = null;
        target.addBtn = null;
        target.submitBtn = null;
        target.planDateTv = null;
        target.planDateStartTv = null;
        target.planDateEndTv = null;
        target.depnameTv = null;
        target.operationManTv = null;
    }
}
