/*
 * Connects PwdChangeFragment's two password fields to their EditTexts by id and routes taps on the
 * submit button to onSubmitClick; unbind clears both fields.
 */
package cn.brimetec.amms.ui.com;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class PwdChangeFragment$$ViewBinder<T extends PwdChangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_tv, "field 'pwdTv'");
    target.pwdTv = finder.castView(view, R.id.pwd_tv, "field 'pwdTv'");
    view = finder.findRequiredView(source, R.id.pwd2_tv, "field 'pwd2Tv'");
    target.pwd2Tv = finder.castView(view, R.id.pwd2_tv, "field 'pwd2Tv'");
    // The button is looked up only to attach the debounced tap handler, so it has no field and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSubmitClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pwdTv = null;
    target.pwd2Tv = null;
  }
}
