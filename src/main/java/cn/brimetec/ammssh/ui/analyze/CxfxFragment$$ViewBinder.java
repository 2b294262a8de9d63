/*
 * Binds CxfxFragment's year and month text views and its table list view from the inflated layout.
 * bind looks up each required view by id, casts it into the target's field, and sends clicks on
 * either date view through a debouncing listener to onDateClick. unbind nulls the same three
 * fields again.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class CxfxFragment$$ViewBinder<T extends CxfxFragment> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view lookup both fills the field and receives the click listener, so the year
        // and month views must exist in the layout or the required lookup fails.
        view = (View) finder.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onDateClick'");
        target.yearTv = finder.castView(view, R.id.year_tv, "field 'yearTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.month_tv, "field 'monthTv' and method 'onDateClick'");
        target.monthTv = finder.castView(view, R.id.month_tv, "field 'monthTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.table0_lv, "field 'table0Lv'");
        target.table0Lv = finder.castView(view, R.id.table0_lv, "field 'table0Lv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment drop its view references once its view is gone;
        // any later use of these fields sees null.
        target.yearTv = null;
        target.monthTv = null;
        target.table0Lv = null;
    }
}
