/*
 * Connects PromCountFragment to its layout. bind finds the required views count_lv and
 * count_lv_month in the source and stores them in countLv and countLvMonth, and unbind clears both
 * fields so the fragment stops holding those views.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class PromCountFragment$$ViewBinder<T extends PromCountFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.count_lv, "field 'countLv'");
        target.countLv = finder.castView(view, R.id.count_lv, "field 'countLv'");
        view = finder.findRequiredView(source, R.id.count_lv_month, "field 'countLvMonth'");
        target.countLvMonth = finder.castView(view, R.id.count_lv_month, "field 'countLvMonth'");
    }

    @Override
    public void unbind(T target) {
        target.countLv = null;
        target.countLvMonth = null;
    }
}
