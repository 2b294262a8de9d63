/*
 * Binds the search icon, the list and the search field of the selection fragment by id. Clicks on
 * the search icon and the back icon are wired to the fragment's onSearch and onBack. unbind clears
 * the three fields, but the click listeners stay on the views.
 */
package cn.brimetec.amms.ui.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.XListView.XListView;

public class YwSelectFragment$$ViewBinder<T extends YwSelectFragment>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onSearch'");
        target.searchIv = (ImageView) finder.castView(view, R.id.search_iv, "field 'searchIv'");
        // DebouncingOnClickListener filters out clicks that follow another click in quick
        // succession, so a fast double tap does not start two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSearch(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
        target.xlistview = (XListView) finder.castView(view, R.id.xlistview, "field 'xlistview'");
        view = (View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
        // back_iv has no field in the fragment; only its click handler is bound.
        view = (View) finder.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.searchIv = null;
        target.xlistview = null;
        target.searchEt = null;
    }
}
