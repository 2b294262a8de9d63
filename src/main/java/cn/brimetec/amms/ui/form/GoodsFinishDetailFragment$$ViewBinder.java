/*
 * Copies views out of an inflated layout into the matching fields of a GoodsFinishDetailFragment,
 * and later lets them go. bind resolves each id against the source view through the ButterKnife
 * finder, casts the view to the declared field type and stores it on the target. unbind sets the
 * same twenty-five fields back to null. Both methods must stay in step with the fragment's @Bind
 * fields: a field added or renamed there needs a matching lookup here and a matching reset in
 * unbind. bind has to run before the fragment touches any of these fields, and unbind after their
 * last use.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

/**
 * The type bound T lets bind and unbind write the package-private fields of
 * GoodsFinishDetailFragment, or of a subclass, directly.
 */
public class GoodsFinishDetailFragment$$ViewBinder<T extends GoodsFinishDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused: each lookup overwrites it before the cast, so nothing
    // carries over from one pair of lines to the next.
    View view;
    // findRequiredView treats a missing id as an error and reports it with the quoted field
    // description, rather than leaving the field null; a layout that lacks any of these ids
    // therefore fails at bind time instead of later in setData.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    // castView converts the view to whatever type the target field declares, TextView here; the
    // same id and description are passed so that a type mismatch is reported against this field.
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.zl_tv, "field 'zlTv'");
    target.zlTv = finder.castView(view, R.id.zl_tv, "field 'zlTv'");
    view = finder.findRequiredView(source, R.id.zl_num_tv, "field 'zlNumTv'");
    target.zlNumTv = finder.castView(view, R.id.zl_num_tv, "field 'zlNumTv'");
    // The row containers are looked up like the text views but land in LinearLayout fields; the
    // fragment hides these whole rows when their item name is empty.
    view = finder.findRequiredView(source, R.id.zl_ll, "field 'zlLl'");
    target.zlLl = finder.castView(view, R.id.zl_ll, "field 'zlLl'");
    view = finder.findRequiredView(source, R.id.xyjshow_tv, "field 'xyjshowTv'");
    target.xyjshowTv = finder.castView(view, R.id.xyjshow_tv, "field 'xyjshowTv'");
    view = finder.findRequiredView(source, R.id.xyjshow_num_tv, "field 'xyjshowNumTv'");
    target.xyjshowNumTv = finder.castView(view, R.id.xyjshow_num_tv, "field 'xyjshowNumTv'");
    view = finder.findRequiredView(source, R.id.xyj_ll, "field 'xyjLl'");
    target.xyjLl = finder.castView(view, R.id.xyj_ll, "field 'xyjLl'");
    view = finder.findRequiredView(source, R.id.ktshow_tv, "field 'ktshowTv'");
    target.ktshowTv = finder.castView(view, R.id.ktshow_tv, "field 'ktshowTv'");
    view = finder.findRequiredView(source, R.id.ktshow_num_tv, "field 'ktshowNumTv'");
    target.ktshowNumTv = finder.castView(view, R.id.ktshow_num_tv, "field 'ktshowNumTv'");
    view = finder.findRequiredView(source, R.id.kt_ll, "field 'ktLl'");
    target.ktLl = finder.castView(view, R.id.kt_ll, "field 'ktLl'");
    view = finder.findRequiredView(source, R.id.daoqi_tv, "field 'daoqiTv'");
    target.daoqiTv = finder.castView(view, R.id.daoqi_tv, "field 'daoqiTv'");
    view = finder.findRequiredView(source, R.id.daoqi_num_tv, "field 'daoqiNumTv'");
    target.daoqiNumTv = finder.castView(view, R.id.daoqi_num_tv, "field 'daoqiNumTv'");
    view = finder.findRequiredView(source, R.id.daoqi_ll, "field 'daoqiLl'");
    target.daoqiLl = finder.castView(view, R.id.daoqi_ll, "field 'daoqiLl'");
    view = finder.findRequiredView(source, R.id.door_tv, "field 'doorTv'");
    target.doorTv = finder.castView(view, R.id.door_tv, "field 'doorTv'");
    view = finder.findRequiredView(source, R.id.door_num_tv, "field 'doorNumTv'");
    target.doorNumTv = finder.castView(view, R.id.door_num_tv, "field 'doorNumTv'");
    view = finder.findRequiredView(source, R.id.door_ll, "field 'doorLl'");
    target.doorLl = finder.castView(view, R.id.door_ll, "field 'doorLl'");
    view = finder.findRequiredView(source, R.id.zp_tv, "field 'zpTv'");
    target.zpTv = finder.castView(view, R.id.zp_tv, "field 'zpTv'");
    view = finder.findRequiredView(source, R.id.zp_num_tv, "field 'zpNumTv'");
    target.zpNumTv = finder.castView(view, R.id.zp_num_tv, "field 'zpNumTv'");
    view = finder.findRequiredView(source, R.id.zp_ll, "field 'zpLl'");
    target.zpLl = finder.castView(view, R.id.zp_ll, "field 'zpLl'");
    view = finder.findRequiredView(source, R.id.other_tv, "field 'otherTv'");
    target.otherTv = finder.castView(view, R.id.other_tv, "field 'otherTv'");
    view = finder.findRequiredView(source, R.id.other_num_tv, "field 'otherNumTv'");
    target.otherNumTv = finder.castView(view, R.id.other_num_tv, "field 'otherNumTv'");
    view = finder.findRequiredView(source, R.id.other_ll, "field 'otherLl'");
    target.otherLl = finder.castView(view, R.id.other_ll, "field 'otherLl'");
    // The last two lookups fill fields that setData writes unconditionally, unlike the optional
    // rows above.
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
  }

  /**
   * Clearing every field drops the fragment's references to the old view hierarchy so that it can
   * be collected after the view is destroyed; any later access to these fields meets null.
   */
  @Override
  public void unbind(T target) {
    target.shopnameTv = null;
    target.finishDateDateTv = null;
    target.zlTv = null;
    target.zlNumTv = null;
    target.zlLl = null;
    target.xyjshowTv = null;
    target.xyjshowNumTv = null;
    target.xyjLl = null;
    target.ktshowTv = null;
    target.ktshowNumTv = null;
    target.ktLl = null;
    target.daoqiTv = null;
    target.daoqiNumTv = null;
    target.daoqiLl = null;
    target.doorTv = null;
    target.doorNumTv = null;
    target.doorLl = null;
    target.zpTv = null;
    target.zpNumTv = null;
    target.zpLl = null;
    target.otherTv = null;
    target.otherNumTv = null;
    target.otherLl = null;
    target.depnameTv = null;
    target.operationManTv = null;
  }
}
