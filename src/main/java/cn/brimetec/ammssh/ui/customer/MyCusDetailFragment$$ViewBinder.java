/*
 * Wires each view field of a MyCusDetailFragment to the view with the matching resource id inside
 * a given source, and clears those fields again. bind looks up each id through the Finder, casts
 * the found view to the field's declared type and assigns it. unbind sets the same thirty-one
 * fields back to null. The fragment calls ButterKnife.bind after inflating its layout and
 * ButterKnife.unbind when its view is destroyed, so the fields are only non-null between those two
 * calls.
 */
package cn.brimetec.ammssh.ui.customer;

import android.view.View;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;

/**
 * It sits in the fragment's package because the bound fields are package-private and are assigned
 * directly. The type parameter lets it serve MyCusDetailFragment or any subclass, since it only
 * touches fields declared there.
 */
public class MyCusDetailFragment$$ViewBinder<T extends MyCusDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines first finds the view,
    // then casts it and stores it in the field.
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from
    // source. A layout missing any of these ids therefore breaks binding outright instead of
    // leaving a null field. castView likewise fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv'");
    target.shopAddressTv = finder.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'");
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv'");
    target.cusTypeTv = finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view = finder.findRequiredView(source, R.id.sale_area_tv, "field 'saleAreaTv'");
    target.saleAreaTv = finder.castView(view, R.id.sale_area_tv, "field 'saleAreaTv'");
    view = finder.findRequiredView(source, R.id.linkman_tv, "field 'linkmanTv'");
    target.linkmanTv = finder.castView(view, R.id.linkman_tv, "field 'linkmanTv'");
    view = finder.findRequiredView(source, R.id.cuscode_tv, "field 'cuscodeTv'");
    target.cuscodeTv = finder.castView(view, R.id.cuscode_tv, "field 'cuscodeTv'");
    view = finder.findRequiredView(source, R.id.cusgrade_tv, "field 'cusgradeTv'");
    target.cusgradeTv = finder.castView(view, R.id.cusgrade_tv, "field 'cusgradeTv'");
    view = finder.findRequiredView(source, R.id.linkmantel_tv, "field 'linkmantelTv'");
    target.linkmantelTv = finder.castView(view, R.id.linkmantel_tv, "field 'linkmantelTv'");
    // The two list fields are cast to UnScrollListView, so the layout must use that widget for
    // these ids.
    view = finder.findRequiredView(source, R.id.zhibiao_lv, "field 'zhibiaoLv'");
    target.zhibiaoLv = finder.castView(view, R.id.zhibiao_lv, "field 'zhibiaoLv'");
    view = finder.findRequiredView(source, R.id.net_count_explo_lv, "field 'netCountExploLv'");
    target.netCountExploLv = finder.castView(view, R.id.net_count_explo_lv, "field 'netCountExploLv'");
    view = finder.findRequiredView(source, R.id.yearinfo_tv, "field 'yearinfoTv'");
    target.yearinfoTv = finder.castView(view, R.id.yearinfo_tv, "field 'yearinfoTv'");
    view = finder.findRequiredView(source, R.id.lastyear_tv, "field 'lastyearTv'");
    target.lastyearTv = finder.castView(view, R.id.lastyear_tv, "field 'lastyearTv'");
    view = finder.findRequiredView(source, R.id.nowyear_tv, "field 'nowyearTv'");
    target.nowyearTv = finder.castView(view, R.id.nowyear_tv, "field 'nowyearTv'");
    view = finder.findRequiredView(source, R.id.tb_tv, "field 'tbTv'");
    target.tbTv = finder.castView(view, R.id.tb_tv, "field 'tbTv'");
    view = finder.findRequiredView(source, R.id.sc_tv, "field 'scTv'");
    target.scTv = finder.castView(view, R.id.sc_tv, "field 'scTv'");
    view = finder.findRequiredView(source, R.id.qxnum_tv, "field 'qxnumTv'");
    target.qxnumTv = finder.castView(view, R.id.qxnum_tv, "field 'qxnumTv'");
    view = finder.findRequiredView(source, R.id.xznum_tv, "field 'xznumTv'");
    target.xznumTv = finder.castView(view, R.id.xznum_tv, "field 'xznumTv'");
    view = finder.findRequiredView(source, R.id.ptype_tv, "field 'ptypeTv'");
    target.ptypeTv = finder.castView(view, R.id.ptype_tv, "field 'ptypeTv'");
    view = finder.findRequiredView(source, R.id.wlnum_tv, "field 'wlnumTv'");
    target.wlnumTv = finder.castView(view, R.id.wlnum_tv, "field 'wlnumTv'");
    view = finder.findRequiredView(source, R.id.xxnum_tv, "field 'xxnumTv'");
    target.xxnumTv = finder.castView(view, R.id.xxnum_tv, "field 'xxnumTv'");
    view = finder.findRequiredView(source, R.id.zpnum_tv, "field 'zpnumTv'");
    target.zpnumTv = finder.castView(view, R.id.zpnum_tv, "field 'zpnumTv'");
    view = finder.findRequiredView(source, R.id.cxnum_tv, "field 'cxnumTv'");
    target.cxnumTv = finder.castView(view, R.id.cxnum_tv, "field 'cxnumTv'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.hz_date_tv, "field 'hzDateTv'");
    target.hzDateTv = finder.castView(view, R.id.hz_date_tv, "field 'hzDateTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.last_date_tv, "field 'lastDateTv'");
    target.lastDateTv = finder.castView(view, R.id.last_date_tv, "field 'lastDateTv'");
    view = finder.findRequiredView(source, R.id.total_num_tv, "field 'totalNumTv'");
    target.totalNumTv = finder.castView(view, R.id.total_num_tv, "field 'totalNumTv'");
    view = finder.findRequiredView(source, R.id.pinlei_tv, "field 'pinleiTv'");
    target.pinleiTv = finder.castView(view, R.id.pinlei_tv, "field 'pinleiTv'");
    view = finder.findRequiredView(source, R.id.ishx_tv, "field 'ishxTv'");
    target.ishxTv = finder.castView(view, R.id.ishx_tv, "field 'ishxTv'");
    // The cast requires this id to be a MapView. The fragment's init reads this field right after
    // binding to set up the map.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  /**
   * Only the fields are touched here, not the views, so unbinding cannot fail on a missing id.
   * Once it has run, the fragment's null check on bmapView skips later map calls.
   */
  @Override
  public void unbind(T target) {
    // Each assignment just drops the reference, so the fragment no longer holds views from the
    // destroyed hierarchy.
    target.cusNameTv = null;
    target.shopAddressTv = null;
    target.cusTypeTv = null;
    target.saleAreaTv = null;
    target.linkmanTv = null;
    target.cuscodeTv = null;
    target.cusgradeTv = null;
    target.linkmantelTv = null;
    target.zhibiaoLv = null;
    target.netCountExploLv = null;
    target.yearinfoTv = null;
    target.lastyearTv = null;
    target.nowyearTv = null;
    target.tbTv = null;
    target.scTv = null;
    target.qxnumTv = null;
    target.xznumTv = null;
    target.ptypeTv = null;
    target.wlnumTv = null;
    target.xxnumTv = null;
    target.zpnumTv = null;
    target.cxnumTv = null;
    target.scrollview = null;
    target.hzDateTv = null;
    target.depnameTv = null;
    target.operationManTv = null;
    target.lastDateTv = null;
    target.totalNumTv = null;
    target.pinleiTv = null;
    target.ishxTv = null;
    target.bmapView = null;
  }
}
