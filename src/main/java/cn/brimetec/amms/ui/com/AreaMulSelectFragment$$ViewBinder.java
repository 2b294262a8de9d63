/*
 * Binds the list view field and routes the confirm button's click to onConfirm. The button has no
 * field, so unbind clears only the list.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class AreaMulSelectFragment$$ViewBinder<T extends AreaMulSelectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        // The description names only the method, because this view is looked up just to attach the
        // click handler.
        view = (View) finder.findRequiredView(source, R.id.confirm_btn, "method 'onConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
    }
}
