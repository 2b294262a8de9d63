/*
 * Finds the view with id img_ll in the given source and stores it in the fragment's imgLl field on
 * bind, then sets that field back to null on unbind.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class ImgUploadFragment$$ViewBinder<T extends cn.brimetec.amms.ui.com.ImgUploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_ll, "field 'imgLl'");
    target.imgLl = finder.castView(view, R.id.img_ll, "field 'imgLl'");
  }

  @Override
  public void unbind(T target) {
    target.imgLl = null;
  }
}
