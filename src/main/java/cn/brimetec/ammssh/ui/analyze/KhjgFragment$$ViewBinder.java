/*
 * Binds KhjgFragment's year and month text views and its data list view from the inflated layout.
 * bind finds each required view by id and casts it into the target's field. Clicks on either date
 * view pass through a debouncing listener to onDateClick, and unbind nulls the same three fields.
 */
package cn.brimetec.ammssh.ui.analyze;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class KhjgFragment$$ViewBinder<T extends KhjgFragment> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, so both views are required in
        // the layout.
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

        // The list view only gets its field set and no click handler.
        view = (View) finder.findRequiredView(source, R.id.datas_lv, "field 'datasLv'");
        target.datasLv = finder.castView(view, R.id.datas_lv, "field 'datasLv'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references after the fragment's view is destroyed.
        target.yearTv = null;
        target.monthTv = null;
        target.datasLv = null;
    }
}
