/*
 * Connects FeedbackAddFragment's form views after inflation. bind stores seven views in the
 * fragment's fields and attaches click handlers for the message type, customer name, customer type
 * and submit controls; unbind nulls the same seven fields.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class FeedbackAddFragment$$ViewBinder<T extends FeedbackAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    // One lookup serves both the field and its click handler, and the description names both uses,
    // so the error for a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.msg_type_tv, "field 'msgTypeTv' and method 'onMsgTypeClick'");
    target.msgTypeTv = finder.castView(view, R.id.msg_type_tv, "field 'msgTypeTv'");
    // The debouncing listener drops a tap that comes right after the previous one, so a quick
    // double tap opens one dialog or sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMsgTypeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCusNameClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contacts_tv, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.contacts_tv, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    target.contactsPhoneTv = finder.castView(view, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    // castView's result type follows the field it is assigned to, which here is an EditText rather
    // than a TextView.
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.msg_tv, "field 'msgTv'");
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onCusTypeClick'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCusTypeClick(p0);
      }
    });
    // The submit button gets a handler but no field, so unbind leaves it untouched.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.msgTypeTv = null;
    target.cusNameTv = null;
    target.contactsTv = null;
    target.contactsPhoneTv = null;
    target.msgTv = null;
    target.cusTypeTv = null;
  }
}
