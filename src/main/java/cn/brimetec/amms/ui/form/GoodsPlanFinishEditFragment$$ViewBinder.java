/*
 * Generated ButterKnife glue that wires GoodsPlanFinishEditFragment's annotated fields to views in
 * an inflated layout and routes taps on the submit button to the fragment. bind runs once the
 * layout exists and fills every field in turn; unbind clears the same view fields so the fragment
 * does not hold views after its view is destroyed. The two methods must stay in step with the
 * fragment's @Bind fields: a field added there needs a lookup here and a matching reset in unbind.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.brimetec.amms.R;

/**
 * Typed on the fragment subclass so the generated code can write the fragment's package-private
 * fields directly, without reflection.
 */
public class GoodsPlanFinishEditFragment$$ViewBinder<T extends GoodsPlanFinishEditFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind; each pair of calls below looks up one id
   * and assigns the cast result to its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every bound id must exist in the inflated layout even when the fragment later hides that
    // row.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    // castView checks that the found view matches the field's declared type and reports the same
    // description if it does not.
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.zl_tv, "field 'zlTv'");
    target.zlTv = finder.castView(view, R.id.zl_tv, "field 'zlTv'");
    view = finder.findRequiredView(source, R.id.zl_num_ev, "field 'zlNumEv'");
    target.zlNumEv = finder.castView(view, R.id.zl_num_ev, "field 'zlNumEv'");
    // Each item kind has three bindings: a label, a number input and the row container that the
    // fragment hides when the item has no value.
    view = finder.findRequiredView(source, R.id.zl_ll, "field 'zlLl'");
    target.zlLl = finder.castView(view, R.id.zl_ll, "field 'zlLl'");
    view = finder.findRequiredView(source, R.id.xyjshow_tv, "field 'xyjshowTv'");
    target.xyjshowTv = finder.castView(view, R.id.xyjshow_tv, "field 'xyjshowTv'");
    view = finder.findRequiredView(source, R.id.xyjshow_num_ev, "field 'xyjshowNumEv'");
    target.xyjshowNumEv = finder.castView(view, R.id.xyjshow_num_ev, "field 'xyjshowNumEv'");
    view = finder.findRequiredView(source, R.id.xyj_ll, "field 'xyjLl'");
    target.xyjLl = finder.castView(view, R.id.xyj_ll, "field 'xyjLl'");
    view = finder.findRequiredView(source, R.id.ktshow_tv, "field 'ktshowTv'");
    target.ktshowTv = finder.castView(view, R.id.ktshow_tv, "field 'ktshowTv'");
    view = finder.findRequiredView(source, R.id.ktshow_num_ev, "field 'ktshowNumEv'");
    target.ktshowNumEv = finder.castView(view, R.id.ktshow_num_ev, "field 'ktshowNumEv'");
    view = finder.findRequiredView(source, R.id.kt_ll, "field 'ktLl'");
    target.ktLl = finder.castView(view, R.id.kt_ll, "field 'ktLl'");
    view = finder.findRequiredView(source, R.id.daoqi_tv, "field 'daoqiTv'");
    target.daoqiTv = finder.castView(view, R.id.daoqi_tv, "field 'daoqiTv'");
    view = finder.findRequiredView(source, R.id.daoqi_num_ev, "field 'daoqiNumEv'");
    target.daoqiNumEv = finder.castView(view, R.id.daoqi_num_ev, "field 'daoqiNumEv'");
    view = finder.findRequiredView(source, R.id.daoqi_ll, "field 'daoqiLl'");
    target.daoqiLl = finder.castView(view, R.id.daoqi_ll, "field 'daoqiLl'");
    view = finder.findRequiredView(source, R.id.door_tv, "field 'doorTv'");
    target.doorTv = finder.castView(view, R.id.door_tv, "field 'doorTv'");
    view = finder.findRequiredView(source, R.id.door_num_ev, "field 'doorNumEv'");
    target.doorNumEv = finder.castView(view, R.id.door_num_ev, "field 'doorNumEv'");
    view = finder.findRequiredView(source, R.id.door_ll, "field 'doorLl'");
    target.doorLl = finder.castView(view, R.id.door_ll, "field 'doorLl'");
    view = finder.findRequiredView(source, R.id.zp_tv, "field 'zpTv'");
    target.zpTv = finder.castView(view, R.id.zp_tv, "field 'zpTv'");
    view = finder.findRequiredView(source, R.id.zp_num_ev, "field 'zpNumEv'");
    target.zpNumEv = finder.castView(view, R.id.zp_num_ev, "field 'zpNumEv'");
    view = finder.findRequiredView(source, R.id.zp_ll, "field 'zpLl'");
    target.zpLl = finder.castView(view, R.id.zp_ll, "field 'zpLl'");
    view = finder.findRequiredView(source, R.id.other_tv, "field 'otherTv'");
    target.otherTv = finder.castView(view, R.id.other_tv, "field 'otherTv'");
    view = finder.findRequiredView(source, R.id.other_num_ev, "field 'otherNumEv'");
    target.otherNumEv = finder.castView(view, R.id.other_num_ev, "field 'otherNumEv'");
    view = finder.findRequiredView(source, R.id.other_ll, "field 'otherLl'");
    target.otherLl = finder.castView(view, R.id.other_ll, "field 'otherLl'");
    // The last two bindings are plain labels with no container, so they are always shown.
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    // The submit button gets no field; only its click handler is bound, and the description names
    // the target method rather than a field.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClck'");
    // ButterKnife's debouncing listener drops a second click that arrives in the same frame, which
    // keeps a double tap from firing two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClck();
      }
    });
  }

  /**
   * Resets every view field that bind assigned; the click listener stays attached to the button
   * itself, which goes away with the view.
   */
  @Override public void unbind(T target) {
    target.shopnameTv = null;
    target.finishDateDateTv = null;
    target.zlTv = null;
    target.zlNumEv = null;
    target.zlLl = null;
    target.xyjshowTv = null;
    target.xyjshowNumEv = null;
    target.xyjLl = null;
    target.ktshowTv = null;
    target.ktshowNumEv = null;
    target.ktLl = null;
    target.daoqiTv = null;
    target.daoqiNumEv = null;
    target.daoqiLl = null;
    target.doorTv = null;
    target.doorNumEv = null;
    target.doorLl = null;
    target.zpTv = null;
    target.zpNumEv = null;
    target.zpLl = null;
    target.otherTv = null;
    target.otherNumEv = null;
    target.otherLl = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
