/*
 * Connects JpInfoListFragment's xlistview field to the view with id xlistview, failing with the
 * given field description if that view is missing, and sets the field back to null on unbind so
 * later callbacks can see that the view is gone.
 */
package cn.brimetec.amms.ui.jp;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class JpInfoListFragment$$ViewBinder<T extends cn.brimetec.amms.ui.jp.JpInfoListFragment>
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
