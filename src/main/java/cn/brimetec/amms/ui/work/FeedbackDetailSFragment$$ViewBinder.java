/*
 * Wires the editable feedback detail layout to a FeedbackDetailSFragment. bind finds fourteen
 * views by id, casts each into the matching field and attaches click handlers to the two date
 * fields and the submit button. unbind nulls the same fourteen fields.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class FeedbackDetailSFragment$$ViewBinder<T extends FeedbackDetailSFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with its quoted description if the id is missing from the source,
   * so a layout change that drops any of these ids breaks binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.msg_type_tv, "field 'msgTypeTv'");
    target.msgTypeTv = finder.castView(view, R.id.msg_type_tv, "field 'msgTypeTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.cdepname_tv, "field 'cdepnameTv'");
    target.cdepnameTv = finder.castView(view, R.id.cdepname_tv, "field 'cdepnameTv'");
    view = finder.findRequiredView(source, R.id.contacts_tv, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.contacts_tv, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    target.contactsPhoneTv = finder.castView(view, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.msg_tv, "field 'msgTv'");
    // This view is both stored in jjDateTv and given a click handler, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.jj_date_tv, "field 'jjDateTv' and method 'onJJDateClick'");
    target.jjDateTv = finder.castView(view, R.id.jj_date_tv, "field 'jjDateTv'");
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until a
    // re-enable it posted to the main thread has run, so a double tap opens one date picker, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onJJDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.msg_answer_et, "field 'msgAnswerEt'");
    target.msgAnswerEt = finder.castView(view, R.id.msg_answer_et, "field 'msgAnswerEt'");
    view = finder.findRequiredView(source, R.id.jj_ll, "field 'jjLl'");
    target.jjLl = finder.castView(view, R.id.jj_ll, "field 'jjLl'");
    // Same pattern for the wc date: the view is stored in wcJjDateTv and its click calls
    // onWcJJDateClick.
    view = finder.findRequiredView(source, R.id.wc_jj_date_tv, "field 'wcJjDateTv' and method 'onWcJJDateClick'");
    target.wcJjDateTv = finder.castView(view, R.id.wc_jj_date_tv, "field 'wcJjDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWcJJDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wc_msg_answer_et, "field 'wcMsgAnswerEt'");
    target.wcMsgAnswerEt = finder.castView(view, R.id.wc_msg_answer_et, "field 'wcMsgAnswerEt'");
    view = finder.findRequiredView(source, R.id.wc_ll, "field 'wcLl'");
    target.wcLl = finder.castView(view, R.id.wc_ll, "field 'wcLl'");
    // The submit click goes to onSubmitClick, which picks the request from the fragment's current
    // state; the handler stays attached even while the fragment hides the button.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind remain attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.msgTypeTv = null;
    target.cusNameTv = null;
    target.cdepnameTv = null;
    target.contactsTv = null;
    target.contactsPhoneTv = null;
    target.msgTv = null;
    target.jjDateTv = null;
    target.msgAnswerEt = null;
    target.jjLl = null;
    target.wcJjDateTv = null;
    target.wcMsgAnswerEt = null;
    target.wcLl = null;
    target.submitBtn = null;
  }
}
