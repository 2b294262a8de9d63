/*
 * Connects the fragment's view fields to views found in its inflated layout and routes clicks to
 * its handlers. bind must run before any field is used. It fills all seven fields and gives the
 * start, reach and save buttons click listeners that drop rapid repeated taps. unbind sets every
 * field back to null.
 */
package cn.brimetec.ammssh.ui.sh;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * The bound view fields in ShVisitPlanDoFragment are package-private because this class, in the
 * same package, assigns them directly.
 */
public class ShVisitPlanDoFragment$$ViewBinder<T extends ShVisitPlanDoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is not in the layout, and
        // castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.visit_class_tv, "field 'visitClassTv'");
        target.visitClassTv = finder.castView(view, R.id.visit_class_tv, "field 'visitClassTv'");

        view = finder.findRequiredView(source, R.id.introduce_tv, "field 'introduceTv'");
        target.introduceTv = finder.castView(view, R.id.introduce_tv, "field 'introduceTv'");

        view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
        target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");

        view = finder.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv'");
        target.shopAddressTv = finder.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'");

        // The start and reach buttons both call the same onClick, which tells them apart by view
        // id.
        view = finder.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'onClick'");
        target.startBtn = finder.castView(view, R.id.start_btn, "field 'startBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.reach_btn, "field 'reachBtn' and method 'onClick'");
        target.reachBtn = finder.castView(view, R.id.reach_btn, "field 'reachBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The save listener ignores the clicked view and calls onSave, which takes no arguments.
        view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSave'");
        target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops the fragment from keeping views after its view is destroyed.
        target.visitClassTv = null;
        target.introduceTv = null;
        target.cusNameTv = null;
        target.shopAddressTv = null;
        target.startBtn = null;
        target.reachBtn = null;
        target.saveBtn = null;
    }
}
