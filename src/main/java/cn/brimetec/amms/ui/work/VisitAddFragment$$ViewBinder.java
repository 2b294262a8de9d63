/*
 * Connects the views of a VisitAddFragment layout to the fragment's fields and click handlers, and
 * later releases those field references. bind looks up each view by id in source, casts it into
 * the matching fragment field, and for tappable views installs a listener that forwards the click
 * to the fragment's handler method. unbind clears the same fields. bind must run before the
 * fragment touches its views, and unbind should run once the view hierarchy is gone so the
 * fragment stops holding the old views.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class VisitAddFragment$$ViewBinder<T extends VisitAddFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view reference is reused for every lookup; each block assigns the field before
        // attaching its listener.
        View view;
        // findRequiredView fails, using the quoted description, if the id is absent from the
        // inflated layout, so every id bound here must exist in it.
        view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onCusTypeClick'");
        target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one fast
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCusTypeClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
        target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCusNameClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.visit_goal_tv, "field 'visitGoalTv' and method 'onGoalClick'");
        target.visitGoalTv = finder.castView(view, R.id.visit_goal_tv, "field 'visitGoalTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoalClick(p0);
            }
        });
        // Customer code and creation date are display-only, so they get a field but no listener.
        view = finder.findRequiredView(source, R.id.cus_code_tv, "field 'cusCodeTv'");
        target.cusCodeTv = finder.castView(view, R.id.cus_code_tv, "field 'cusCodeTv'");
        view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
        target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
        view = finder.findRequiredView(source, R.id.plan_date_tv, "field 'planDateTv' and method 'onVisitDateClick'");
        target.planDateTv = finder.castView(view, R.id.plan_date_tv, "field 'planDateTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVisitDateClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.visit_introduce_tv, "field 'visitIntroduceTv'");
        target.visitIntroduceTv = finder.castView(view, R.id.visit_introduce_tv, "field 'visitIntroduceTv'");
        // The submit button is only wired to onSubmit and never stored in a field, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the destroyed view hierarchy be released while the fragment
        // instance itself lives on.
        target.cusTypeTv = null;
        target.cusNameTv = null;
        target.visitGoalTv = null;
        target.cusCodeTv = null;
        target.creatDateTv = null;
        target.planDateTv = null;
        target.visitIntroduceTv = null;
    }
}
