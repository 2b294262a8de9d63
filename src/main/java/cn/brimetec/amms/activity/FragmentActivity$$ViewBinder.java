/*
 * Connects FragmentActivity's title text, title container and toolbar fields to views in its
 * layout through ButterKnife's Finder, and clears them again on unbind. findRequiredView fails
 * when an id is absent, and the quoted field name appears in its error.
 */
package cn.brimetec.amms.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class FragmentActivity$$ViewBinder<T extends FragmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.title_fl, "field 'titleFl'");
        target.titleFl = finder.castView(view, R.id.title_fl, "field 'titleFl'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.titleFl = null;
        target.toolbar = null;
    }
}
