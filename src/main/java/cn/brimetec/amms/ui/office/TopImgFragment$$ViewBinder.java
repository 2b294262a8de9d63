/*
 * Looks up the pager and the dot radio group in the source view by id, casts each one and assigns
 * it to the fragment's field; unbind sets both fields back to null.
 */
package cn.brimetec.amms.ui.office;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class TopImgFragment$$ViewBinder<T extends TopImgFragment>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so the layout
        // must contain both views.
        view = (View) finder.findRequiredView(source, R.id.top_img_vp, "field 'topImgVp'");
        target.topImgVp = (ViewPager) finder.castView(view, R.id.top_img_vp, "field 'topImgVp'");
        view = (View) finder.findRequiredView(source, R.id.dot_rg, "field 'dotRg'");
        target.dotRg = (RadioGroup) finder.castView(view, R.id.dot_rg, "field 'dotRg'");
    }

    @Override public void unbind(T target) {
        target.topImgVp = null;
        target.dotRg = null;
    }
}
