/*
 * Fills LoginActivity's checkbox and two text fields from the login layout, and routes clicks on
 * the login button to onLogin, using ButterKnife's Finder to look up and cast views. Each
 * findRequiredView call fails if the id is missing, naming the field or method in the error.
 */
package cn.brimetec.amms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
        target.usernameTv = finder.castView(view, R.id.username_tv, "field 'usernameTv'");
        view = finder.findRequiredView(source, R.id.pwd_tv, "field 'pwdTv'");
        target.pwdTv = finder.castView(view, R.id.pwd_tv, "field 'pwdTv'");
        view = finder.findRequiredView(source, R.id.login_btn, "method 'onLogin'");
        // The debouncing listener drops clicks that arrive while an earlier click on such a
        // listener is still pending, which limits duplicate login requests from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLogin(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.checkBox = null;
        target.usernameTv = null;
        target.pwdTv = null;
    }
}
