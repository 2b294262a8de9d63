/*
 * Binds the fragment's xlistview field to the view with id xlistview in the given source, failing
 * if it is missing or not castable, and nulls the field on unbind so the detached list is not
 * kept.
 */
package cn.brimetec.ammssh.ui.train;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class TrainPlanListFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.train.TrainPlanListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
        target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    }

    @Override
    public void unbind(T target) {
        target.xlistview = null;
    }
}
