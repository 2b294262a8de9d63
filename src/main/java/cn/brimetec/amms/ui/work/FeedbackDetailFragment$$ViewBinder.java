/*
 * Binds the eight text views of the read-only feedback detail layout to the fields of a
 * FeedbackDetailFragment and clears them again. bind looks up each view by id in the given source
 * and casts it into the target field; unbind nulls the same eight fields, so both lists must stay
 * in step with the fragment's @Bind fields.
 */
package cn.brimetec.amms.ui.work;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

public class FeedbackDetailFragment$$ViewBinder<T extends FeedbackDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the source has no view with this id,
    // so every id here must exist in the inflated layout; castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.creat_tv, "field 'creatTv'");
    target.creatTv = finder.castView(view, R.id.creat_tv, "field 'creatTv'");
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.msg_type_tv, "field 'msgTypeTv'");
    target.msgTypeTv = finder.castView(view, R.id.msg_type_tv, "field 'msgTypeTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.contacts_tv, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.contacts_tv, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    target.contactsPhoneTv = finder.castView(view, R.id.contacts_phone_tv, "field 'contactsPhoneTv'");
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.msg_tv, "field 'msgTv'");
    view = finder.findRequiredView(source, R.id.msg_answer_tv, "field 'msgAnswerTv'");
    target.msgAnswerTv = finder.castView(view, R.id.msg_answer_tv, "field 'msgAnswerTv'");
  }

  /**
   * Nulls each field that bind set, so no view from a torn-down layout stays reachable through the
   * fragment.
   */
  @Override public void unbind(T target) {
    target.creatTv = null;
    target.creatDateTv = null;
    target.msgTypeTv = null;
    target.cusNameTv = null;
    target.contactsTv = null;
    target.contactsPhoneTv = null;
    target.msgTv = null;
    target.msgAnswerTv = null;
  }
}
