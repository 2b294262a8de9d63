/*
 * Connects the detail fragment's layout views to its fields and releases them again. When the
 * fragment calls ButterKnife.bind with its inflated view, bind runs: for each resource id it finds
 * the view under the given source, casts it to the field's declared type and assigns it. The
 * fragment's own code reads these fields only after binding, to fill in and hide rows. When the
 * fragment calls ButterKnife.unbind, unbind clears the same fields, so the fragment stops holding
 * views that belong to a destroyed layout.
 */
package cn.brimetec.amms.ui.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

/**
 * The type parameter is bounded by the fragment, so every assignment targets that fragment's
 * package-private fields directly; this only works because the binder sits in the same package.
 */
public class FormFinishDetailFragment$$ViewBinder<T extends FormFinishDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs 28 lookup-and-cast pairs in a fixed order. Because findRequiredView is used, a layout
   * missing any of these ids makes binding fail at once with an error naming the field from the
   * description string, rather than leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local variable is reused for each lookup; castView infers the target type from the
    // field being assigned, so a layout view of the wrong class fails here with the field's
    // description.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    target.finishDateDateTv = finder.castView(view, R.id.finishDate_date_tv, "field 'finishDateDateTv'");
    view = finder.findRequiredView(source, R.id.bxshow_tv, "field 'bxshowTv'");
    target.bxshowTv = finder.castView(view, R.id.bxshow_tv, "field 'bxshowTv'");
    view = finder.findRequiredView(source, R.id.bxshow_fee_tv, "field 'bxshowFeeTv'");
    target.bxshowFeeTv = finder.castView(view, R.id.bxshow_fee_tv, "field 'bxshowFeeTv'");
    view = finder.findRequiredView(source, R.id.bx_ll, "field 'bxLl'");
    target.bxLl = finder.castView(view, R.id.bx_ll, "field 'bxLl'");
    view = finder.findRequiredView(source, R.id.bgshow_tv, "field 'bgshowTv'");
    target.bgshowTv = finder.castView(view, R.id.bgshow_tv, "field 'bgshowTv'");
    view = finder.findRequiredView(source, R.id.bgshow_fee_tv, "field 'bgshowFeeTv'");
    target.bgshowFeeTv = finder.castView(view, R.id.bgshow_fee_tv, "field 'bgshowFeeTv'");
    view = finder.findRequiredView(source, R.id.bg_ll, "field 'bgLl'");
    target.bgLl = finder.castView(view, R.id.bg_ll, "field 'bgLl'");
    view = finder.findRequiredView(source, R.id.xyjshow_tv, "field 'xyjshowTv'");
    target.xyjshowTv = finder.castView(view, R.id.xyjshow_tv, "field 'xyjshowTv'");
    view = finder.findRequiredView(source, R.id.xyjshow_fee_tv, "field 'xyjshowFeeTv'");
    target.xyjshowFeeTv = finder.castView(view, R.id.xyjshow_fee_tv, "field 'xyjshowFeeTv'");
    view = finder.findRequiredView(source, R.id.xyj_ll, "field 'xyjLl'");
    target.xyjLl = finder.castView(view, R.id.xyj_ll, "field 'xyjLl'");
    view = finder.findRequiredView(source, R.id.ktshow_tv, "field 'ktshowTv'");
    target.ktshowTv = finder.castView(view, R.id.ktshow_tv, "field 'ktshowTv'");
    view = finder.findRequiredView(source, R.id.ktshow_fee_tv, "field 'ktshowFeeTv'");
    target.ktshowFeeTv = finder.castView(view, R.id.ktshow_fee_tv, "field 'ktshowFeeTv'");
    view = finder.findRequiredView(source, R.id.kt_ll, "field 'ktLl'");
    target.ktLl = finder.castView(view, R.id.kt_ll, "field 'ktLl'");
    view = finder.findRequiredView(source, R.id.doorhead_tv, "field 'doorheadTv'");
    target.doorheadTv = finder.castView(view, R.id.doorhead_tv, "field 'doorheadTv'");
    view = finder.findRequiredView(source, R.id.doorhead_fee_tv, "field 'doorheadFeeTv'");
    target.doorheadFeeTv = finder.castView(view, R.id.doorhead_fee_tv, "field 'doorheadFeeTv'");
    view = finder.findRequiredView(source, R.id.doorhead_ll, "field 'doorheadLl'");
    target.doorheadLl = finder.castView(view, R.id.doorhead_ll, "field 'doorheadLl'");
    view = finder.findRequiredView(source, R.id.paint_tv, "field 'paintTv'");
    target.paintTv = finder.castView(view, R.id.paint_tv, "field 'paintTv'");
    view = finder.findRequiredView(source, R.id.paint_fee_tv, "field 'paintFeeTv'");
    target.paintFeeTv = finder.castView(view, R.id.paint_fee_tv, "field 'paintFeeTv'");
    view = finder.findRequiredView(source, R.id.paint_ll, "field 'paintLl'");
    target.paintLl = finder.castView(view, R.id.paint_ll, "field 'paintLl'");
    view = finder.findRequiredView(source, R.id.shopother_tv, "field 'shopotherTv'");
    target.shopotherTv = finder.castView(view, R.id.shopother_tv, "field 'shopotherTv'");
    view = finder.findRequiredView(source, R.id.shopother_fee_tv, "field 'shopotherFeeTv'");
    target.shopotherFeeTv = finder.castView(view, R.id.shopother_fee_tv, "field 'shopotherFeeTv'");
    view = finder.findRequiredView(source, R.id.shopother_ll, "field 'shopotherLl'");
    target.shopotherLl = finder.castView(view, R.id.shopother_ll, "field 'shopotherLl'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.image_type_tv, "field 'imageTypeTv'");
    target.imageTypeTv = finder.castView(view, R.id.image_type_tv, "field 'imageTypeTv'");
    view = finder.findRequiredView(source, R.id.note_tv, "field 'noteTv'");
    target.noteTv = finder.castView(view, R.id.note_tv, "field 'noteTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'tvShopCode'");
    target.tvShopCode = finder.castView(view, R.id.tv_shop_code, "field 'tvShopCode'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. If a field is added to bind, it
   * must also be added here, or the fragment will keep a reference to a view from the previous
   * layout.
   */
  @Override public void unbind(T target) {
    target.shopnameTv = null;
    target.finishDateDateTv = null;
    target.bxshowTv = null;
    target.bxshowFeeTv = null;
    target.bxLl = null;
    target.bgshowTv = null;
    target.bgshowFeeTv = null;
    target.bgLl = null;
    target.xyjshowTv = null;
    target.xyjshowFeeTv = null;
    target.xyjLl = null;
    target.ktshowTv = null;
    target.ktshowFeeTv = null;
    target.ktLl = null;
    target.doorheadTv = null;
    target.doorheadFeeTv = null;
    target.doorheadLl = null;
    target.paintTv = null;
    target.paintFeeTv = null;
    target.paintLl = null;
    target.shopotherTv = null;
    target.shopotherFeeTv = null;
    target.shopotherLl = null;
    target.depnameTv = null;
    target.operationManTv = null;
    target.imageTypeTv = null;
    target.noteTv = null;
    target.tvShopCode = null;
  }
}
