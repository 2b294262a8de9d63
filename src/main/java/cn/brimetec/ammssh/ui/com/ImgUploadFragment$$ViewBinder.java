/*
 * Binds the img_ll view of an ImgUploadFragment layout into the target's imgLl field, failing with
 * the given field name if the view is missing or of the wrong type, and clears that field on
 * unbind.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class ImgUploadFragment$$ViewBinder<T extends cn.brimetec.ammssh.ui.com.ImgUploadFragment> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_ll, "field 'imgLl'");
    target.imgLl = finder.castView(view, R.id.img_ll, "field 'imgLl'");
  }

  @Override public void unbind(T target) {
    target.imgLl = null;
  }
}
