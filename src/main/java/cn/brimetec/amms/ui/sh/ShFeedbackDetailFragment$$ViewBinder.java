/*
 * Binds each view in the feedback detail layout to the matching field of a
 * ShFeedbackDetailFragment, wires three click handlers, and clears those fields again on unbind.
 * bind looks up each id with findRequiredView, which fails with the given description if the
 * layout lacks that view, then casts it to the field's type. For the two date views and the submit
 * button it also attaches a DebouncingOnClickListener that calls the fragment's handler method.
 * unbind nulls the same fourteen fields so the fragment stops holding views once its view is torn
 * down.
 */
package cn.brimetec.amms.ui.sh;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

public class ShFeedbackDetailFragment$$ViewBinder<T extends ShFeedbackDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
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
    // The description names both the field and the click method, so a missing view reports both
    // things that depend on it.
    view = finder.findRequiredView(source, R.id.jj_date_tv, "field 'jjDateTv' and method 'onJJDateClick'");
    target.jjDateTv = finder.castView(view, R.id.jj_date_tv, "field 'jjDateTv'");
    // The debouncing listener drops rapid repeat taps, so a double tap on the date view does not
    // open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJJDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.msg_answer_et, "field 'msgAnswerEt'");
    target.msgAnswerEt = finder.castView(view, R.id.msg_answer_et, "field 'msgAnswerEt'");
    view = finder.findRequiredView(source, R.id.jj_ll, "field 'jjLl'");
    target.jjLl = finder.castView(view, R.id.jj_ll, "field 'jjLl'");
    view = finder.findRequiredView(source, R.id.wc_jj_date_tv, "field 'wcJjDateTv' and method 'onWcJJDateClick'");
    target.wcJjDateTv = finder.castView(view, R.id.wc_jj_date_tv, "field 'wcJjDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWcJJDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wc_msg_answer_et, "field 'wcMsgAnswerEt'");
    target.wcMsgAnswerEt = finder.castView(view, R.id.wc_msg_answer_et, "field 'wcMsgAnswerEt'");
    view = finder.findRequiredView(source, R.id.wc_ll, "field 'wcLl'");
    target.wcLl = finder.castView(view, R.id.wc_ll, "field 'wcLl'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // Debouncing here also keeps a quick double tap from starting two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Listeners set in bind are not removed here; only the field references are cleared.
   */
  @Override
  public void unbind(T target) {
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
