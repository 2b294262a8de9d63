/*
 * Binds the two password EditTexts and routes submit button clicks to onSubmitClick. The button is
 * not kept in a field, so unbind clears only the two text fields.
 */
package cn.brimetec.ammssh.ui.com;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class PwdChangeFragment$$ViewBinder<T extends PwdChangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_tv, "field 'pwdTv'");
    target.pwdTv = finder.castView(view, R.id.pwd_tv, "field 'pwdTv'");
    view = finder.findRequiredView(source, R.id.pwd2_tv, "field 'pwd2Tv'");
    target.pwd2Tv = finder.castView(view, R.id.pwd2_tv, "field 'pwd2Tv'");
    // The button is looked up only to attach the listener; a missing id still fails at bind time.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pwdTv = null;
    target.pwd2Tv = null;
  }
}
