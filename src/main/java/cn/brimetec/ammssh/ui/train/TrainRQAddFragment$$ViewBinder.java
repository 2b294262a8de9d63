/*
 * Binds the five form fields of TrainRQAddFragment to their views by id and attaches click
 * handlers: the area, date and session-count views open their pickers, and submit_btn calls
 * onSubmitClck. Each lookup fails if its view is missing. unbind nulls the fields but leaves the
 * listeners on the views.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class TrainRQAddFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.train.TrainRQAddFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.train_area_tv, "field 'trainAreaTv' and method 'onAreaClick'");
        target.trainAreaTv = finder.castView(view, R.id.train_area_tv, "field 'trainAreaTv'");
        // ButterKnife's debouncing listener ignores a second click that arrives before it
        // re-enables clicks, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaClick();
            }
        });
        view = finder.findRequiredView(source, R.id.train_matter_et, "field 'trainMatterEt'");
        target.trainMatterEt = finder.castView(view, R.id.train_matter_et, "field 'trainMatterEt'");
        view = finder.findRequiredView(source, R.id.train_date_tv, "field 'trainDateTv' and method 'onDateClick'");
        target.trainDateTv = finder.castView(view, R.id.train_date_tv, "field 'trainDateTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        view = finder.findRequiredView(source, R.id.train_num_et, "field 'trainNumEt'");
        target.trainNumEt = finder.castView(view, R.id.train_num_et, "field 'trainNumEt'");
        view = finder.findRequiredView(source, R.id.train_etc_num_tv, "field 'trainEtcNumTv' and method 'onTrainEtcNum'");
        target.trainEtcNumTv = finder.castView(view, R.id.train_etc_num_tv, "field 'trainEtcNumTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrainEtcNum();
            }
        });
        // The submit button is looked up only for its click handler; no field holds it, so unbind
        // has nothing to clear for it.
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
        // Only the fields are nulled; the click listeners still hold target for as long as the
        // views keep them.
        target.trainAreaTv = null;
        target.trainMatterEt = null;
        target.trainDateTv = null;
        target.trainNumEt = null;
        target.trainEtcNumTv = null;
    }
}
