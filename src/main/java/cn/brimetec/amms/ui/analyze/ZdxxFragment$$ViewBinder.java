/*
 * Connects ZdxxFragment to its layout. bind finds four views by id, stores them in the target's
 * fields and sends clicks on both the year and month views to onDateClick through debounced
 * listeners. unbind sets the four fields back to null.
 */
package cn.brimetec.amms.ui.analyze;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ZdxxFragment$$ViewBinder<T extends ZdxxFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
        target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.month_tv, "field 'monthTv' and method 'onDateClick'");
        target.monthTv = finder.castView(view, R.id.month_tv, "field 'monthTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        // The two list views get fields only, with no click handling. A missing id makes
        // findRequiredView fail with the quoted description.
        view = (View) finder.findRequiredView(source, R.id.table0_lv, "field 'table0Lv'");
        target.table0Lv = finder.castView(view, R.id.table0_lv, "field 'table0Lv'");
        view = (View) finder.findRequiredView(source, R.id.table1_lv, "field 'table1Lv'");
        target.table1Lv = finder.castView(view, R.id.table1_lv, "field 'table1Lv'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the fragment must not use them until bind runs again.
        target.yearTv = null;
        target.monthTv = null;
        target.table0Lv = null;
        target.table1Lv = null;
    }
}
