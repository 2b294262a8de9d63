/*
 * Connects a YjPlanAddFragment to its inflated layout. bind looks up each required view by id
 * through the Finder, casts it into the matching field on the target, and attaches click listeners
 * that forward to the fragment's handler methods. unbind clears those fields again, so it pairs
 * with a prior bind on the same target.
 */
package cn.brimetec.amms.ui.yj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class YjPlanAddFragment$$ViewBinder<T extends YjPlanAddFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so each of
        // these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
        target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
        view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onPlanDateClick'");
        target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
        // A DebouncingOnClickListener ignores further clicks until its reset runs, so a quick
        // double tap calls the handler once rather than opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlanDateClick();
            }
        });
        view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTv' and method 'onCusNameClick'");
        target.shopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'shopNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCusNameClick();
            }
        });
        view = finder.findRequiredView(source, R.id.product_class_tv, "field 'productClassTv' and method 'onProClassClick'");
        target.productClassTv = finder.castView(view, R.id.product_class_tv, "field 'productClassTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProClassClick();
            }
        });
        view = finder.findRequiredView(source, R.id.memo_et, "field 'memoEt'");
        target.memoEt = finder.castView(view, R.id.memo_et, "field 'memoEt'");
        // The submit button is bound only for its click and not stored in a field, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClck();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners stay on the views, which are released together
        // with the fragment's view hierarchy.
        target.creatDateTv = null;
        target.planDateTv = null;
        target.shopNameTv = null;
        target.productClassTv = null;
        target.memoEt = null;
    }
}
