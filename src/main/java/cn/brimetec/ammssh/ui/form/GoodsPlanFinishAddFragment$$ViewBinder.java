/*
 * Connects the fragment's layout to its fields and its submit button. bind looks up each view in
 * source by resource id, casts it to the type of the matching field on target and stores it, then
 * gives the submit button a click handler that calls onSubmitClck. unbind sets the same sixteen
 * view fields back to null, so the fragment no longer holds the old views. The fields in both
 * methods have to match the @Bind annotations on the fragment.
 */
package cn.brimetec.ammssh.ui.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * T is bounded to the fragment so that bind can write its package-private view fields directly.
 */
public class GoodsPlanFinishAddFragment$$ViewBinder<T extends GoodsPlanFinishAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception when the id is not in the inflated layout; the quoted
    // text only serves to name the field in that error message.
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    // castView casts to the declared type of the field, so flag_num_et is stored as a TextView
    // while the other counts are stored as EditText.
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.cwhc_num_et, "field 'cwhcNumEt'");
    target.cwhcNumEt = finder.castView(view, R.id.cwhc_num_et, "field 'cwhcNumEt'");
    view = finder.findRequiredView(source, R.id.cwzy_num_et, "field 'cwzyNumEt'");
    target.cwzyNumEt = finder.castView(view, R.id.cwzy_num_et, "field 'cwzyNumEt'");
    view = finder.findRequiredView(source, R.id.xdzy_num_et, "field 'xdzyNumEt'");
    target.xdzyNumEt = finder.castView(view, R.id.xdzy_num_et, "field 'xdzyNumEt'");
    view = finder.findRequiredView(source, R.id.xdhc_num_et, "field 'xdhcNumEt'");
    target.xdhcNumEt = finder.castView(view, R.id.xdhc_num_et, "field 'xdhcNumEt'");
    view = finder.findRequiredView(source, R.id.yzxlp_num_et, "field 'yzxlpNumEt'");
    target.yzxlpNumEt = finder.castView(view, R.id.yzxlp_num_et, "field 'yzxlpNumEt'");
    view = finder.findRequiredView(source, R.id.yzxjsp_num_et, "field 'yzxjspNumEt'");
    target.yzxjspNumEt = finder.castView(view, R.id.yzxjsp_num_et, "field 'yzxjspNumEt'");
    view = finder.findRequiredView(source, R.id.rsqlp_num_et, "field 'rsqlpNumEt'");
    target.rsqlpNumEt = finder.castView(view, R.id.rsqlp_num_et, "field 'rsqlpNumEt'");
    view = finder.findRequiredView(source, R.id.rsqjsp_num_et, "field 'rsqjspNumEt'");
    target.rsqjspNumEt = finder.castView(view, R.id.rsqjsp_num_et, "field 'rsqjspNumEt'");
    view = finder.findRequiredView(source, R.id.ljlp_num_et, "field 'ljlpNumEt'");
    target.ljlpNumEt = finder.castView(view, R.id.ljlp_num_et, "field 'ljlpNumEt'");
    view = finder.findRequiredView(source, R.id.ljjsp_num_et, "field 'ljjspNumEt'");
    target.ljjspNumEt = finder.castView(view, R.id.ljjsp_num_et, "field 'ljjspNumEt'");
    view = finder.findRequiredView(source, R.id.cglp_num_et, "field 'cglpNumEt'");
    target.cglpNumEt = finder.castView(view, R.id.cglp_num_et, "field 'cglpNumEt'");
    view = finder.findRequiredView(source, R.id.cgjsp_num_et, "field 'cgjspNumEt'");
    target.cgjspNumEt = finder.castView(view, R.id.cgjsp_num_et, "field 'cgjspNumEt'");
    view = finder.findRequiredView(source, R.id.door_num_et, "field 'doorNumEt'");
    target.doorNumEt = finder.castView(view, R.id.door_num_et, "field 'doorNumEt'");
    view = finder.findRequiredView(source, R.id.flag_num_et, "field 'flagNumEt'");
    target.flagNumEt = finder.castView(view, R.id.flag_num_et, "field 'flagNumEt'");
    view = finder.findRequiredView(source, R.id.zp_num_et, "field 'zpNumEt'");
    target.zpNumEt = finder.castView(view, R.id.zp_num_et, "field 'zpNumEt'");
    // The button is looked up only to attach its listener; it is not stored in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the fragment's destroyed view tree be freed; the fragment
    // triggers this through ButterKnife.unbind in onDestroyView.
    target.finishDateDateTv = null;
    target.cwhcNumEt = null;
    target.cwzyNumEt = null;
    target.xdzyNumEt = null;
    target.xdhcNumEt = null;
    target.yzxlpNumEt = null;
    target.yzxjspNumEt = null;
    target.rsqlpNumEt = null;
    target.rsqjspNumEt = null;
    target.ljlpNumEt = null;
    target.ljjspNumEt = null;
    target.cglpNumEt = null;
    target.cgjspNumEt = null;
    target.doorNumEt = null;
    target.flagNumEt = null;
    target.zpNumEt = null;
  }
}
