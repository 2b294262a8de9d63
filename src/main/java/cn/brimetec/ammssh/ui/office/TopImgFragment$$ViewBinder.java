/*
 * Wires a TopImgFragment to its inflated layout. bind looks up the pager and the dot group by
 * resource id, and fails with the quoted field name if either is missing or has the wrong type.
 * unbind clears both fields, so the fragment no longer holds its views.
 */
package cn.brimetec.ammssh.ui.office;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class TopImgFragment$$ViewBinder<T extends TopImgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_img_vp, "field 'topImgVp'");
    target.topImgVp = finder.<ViewPager>castView(view, R.id.top_img_vp, "field 'topImgVp'");
    view = finder.findRequiredView(source, R.id.dot_rg, "field 'dotRg'");
    target.dotRg = finder.<RadioGroup>castView(view, R.id.dot_rg, "field 'dotRg'");
  }

  @Override public void unbind(T target) {
    target.topImgVp = null;
    target.dotRg = null;
  }
}
