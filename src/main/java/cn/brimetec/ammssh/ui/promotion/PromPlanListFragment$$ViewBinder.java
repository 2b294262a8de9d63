/*
 * Binds the single required XListView of PromPlanListFragment to its xlistview field and nulls it
 * on unbind. A layout without that id makes bind fail, naming the field in the error.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.view.View;

import cn.brimetec.amms.R;

public class PromPlanListFragment$$ViewBinder<T extends PromPlanListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
        target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    }

    @Override
    public void unbind(T target) {
        target.xlistview = null;
    }
}
