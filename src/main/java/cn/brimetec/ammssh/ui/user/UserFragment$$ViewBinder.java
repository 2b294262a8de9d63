/*
 * Connects UserFragment's layout to its fields and click handlers. bind looks up each required
 * view by id, casts it to its field's type and assigns eight view fields, then attaches debounced
 * click listeners to six other views, each calling the matching target method. unbind nulls only
 * those eight fields.
 */
package cn.brimetec.ammssh.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // view stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.helpe_tv, "field 'helpeTv'");
    target.helpeTv = finder.castView(view, R.id.helpe_tv, "field 'helpeTv'");
    view = finder.findRequiredView(source, R.id.manage_tv, "field 'manageTv'");
    target.manageTv = finder.castView(view, R.id.manage_tv, "field 'manageTv'");
    view = finder.findRequiredView(source, R.id.update_tv, "field 'updateTv'");
    target.updateTv = finder.castView(view, R.id.update_tv, "field 'updateTv'");
    view = finder.findRequiredView(source, R.id.about_tv, "field 'aboutTv'");
    target.aboutTv = finder.castView(view, R.id.about_tv, "field 'aboutTv'");
    view = finder.findRequiredView(source, R.id.pwd_change_tv, "field 'pwdChangeTv'");
    target.pwdChangeTv = finder.castView(view, R.id.pwd_change_tv, "field 'pwdChangeTv'");
    view = finder.findRequiredView(source, R.id.new_iv, "field 'newIv'");
    target.newIv = finder.castView(view, R.id.new_iv, "field 'newIv'");
    // Clicks are taken on these row views, not on the label text views bound above.
    view = finder.findRequiredView(source, R.id.helpe_ll, "method 'onHelpClick'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap runs onHelpClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = finder.findRequiredView(source, R.id.manage_ll, "method 'onManageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.update_ll, "method 'onUpdateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_ll, "method 'onAboutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_change_ll, "method 'onPwdChangeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdChangeClick();
      }
    });
    // The logout row has a listener but no bound field.
    view = finder.findRequiredView(source, R.id.logout_ll, "method 'onLogoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  /**
   * Listeners stay attached to their views; only the field references are cleared, so the fragment
   * stops holding views once they are gone.
   */
  @Override
  public void unbind(T target) {
    target.userNameTv = null;
    target.phoneTv = null;
    target.helpeTv = null;
    target.manageTv = null;
    target.updateTv = null;
    target.aboutTv = null;
    target.pwdChangeTv = null;
    target.newIv = null;
  }
}
