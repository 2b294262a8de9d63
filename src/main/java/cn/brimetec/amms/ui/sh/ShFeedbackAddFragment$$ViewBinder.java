/*
 * Connects the feedback form's views to the fields and click handlers of a ShFeedbackAddFragment
 * target. bind looks up each required view in source by id and casts it into the matching field.
 * For the message type, customer name, customer type and submit views it also attaches a
 * debouncing listener that forwards the click to the target's handler. unbind sets the seven view
 * fields back to null; it does not remove the listeners that bind attached.
 */
package cn.brimetec.amms.ui.sh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ShFeedbackAddFragment$$ViewBinder<T extends ShFeedbackAddFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method it serves, so a layout that lacks
   * the id fails with that name in the error instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.msg_type_tv, "field 'msgTypeTv' and method 'onMsgTypeClick'");
    target.msgTypeTv = finder.castView(view, R.id.msg_type_tv, "field 'msgTypeTv'");
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a fast double tap opens only one type dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onMsgTypeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv' and method 'onCusNameClick'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCusNameClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contacts_tv, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.contacts_tv, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    target.contactsPhoneTv = finder.castView(view, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.msg_tv, "field 'msgTv'");
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv' and method 'onCusTypeClick'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCusTypeClick(p0);
        }
      });
    // The submit button is found only to receive its click listener; no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSubmit(p0);
        }
      });
  }

  /**
   * Clearing the fields lets the fragment stop holding the view hierarchy after its view is
   * destroyed; the fragment calls this from onDestroyView.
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
