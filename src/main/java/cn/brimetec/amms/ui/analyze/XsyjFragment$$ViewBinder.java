/*
 * Connects XsyjFragment to its inflated layout. bind looks up five views by id and stores each in
 * the matching field of the target. It also wires both the year and the month text views to
 * onDateClick. unbind sets the same five fields back to null, so bind must run before the fragment
 * touches them.
 */
package cn.brimetec.amms.ui.analyze;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class XsyjFragment$$ViewBinder<T extends XsyjFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        // The same view then gets both its field and a debounced click handler that calls
        // onDateClick.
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
        view = (View) finder.findRequiredView(source, R.id.zl_lv, "field 'zlLv'");
        target.zlLv = finder.castView(view, R.id.zl_lv, "field 'zlLv'");
        view = (View) finder.findRequiredView(source, R.id.xyj_lv, "field 'xyjLv'");
        target.xyjLv = finder.castView(view, R.id.xyj_lv, "field 'xyjLv'");
        view = (View) finder.findRequiredView(source, R.id.kt_lv, "field 'ktLv'");
        target.ktLv = finder.castView(view, R.id.kt_lv, "field 'ktLv'");
    }

    @Override
    public void unbind(T target) {
        // After this the fragment's view fields are null, so no code may use them until bind runs
        // again.
        target.yearTv = null;
        target.monthTv = null;
        target.zlLv = null;
        target.xyjLv = null;
        target.ktLv = null;
    }
}
