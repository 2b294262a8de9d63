/*
 * ButterKnife binder for ModelFragment. bind finds the required name_tv view, assigns it to
 * nameTv, and routes its clicks through a debouncing listener to OnClick; unbind clears nameTv.
 */
package cn.brimetec.amms.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ModelFragment$$ViewBinder<T extends ModelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks name_tv, this fails with the given description.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'OnClick'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
  }
}
