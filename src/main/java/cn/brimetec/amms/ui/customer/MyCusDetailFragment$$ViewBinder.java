/*
 * Wires the views of the customer detail layout into MyCusDetailFragment's annotated fields, and
 * clears them again later. bind looks up each view id in the given source with findRequiredView,
 * casts the view with castView and stores it on the target; unbind sets the same fields back to
 * null. The fragment calls ButterKnife.bind after inflating its layout and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls. Each field set in bind is
 * cleared in unbind, and both lists must stay matched to the fragment's @Bind declarations.
 */
package cn.brimetec.amms.ui.customer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * The bound type is limited to MyCusDetailFragment or a subclass. The class writes the target's
 * fields directly, so those fields must not be private and must be visible from this package.
 */
public class MyCusDetailFragment$$ViewBinder<T extends MyCusDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Performs 36 look-up-and-cast steps in the order the fields are declared. source is the root
   * view the fragment passes to ButterKnife.bind, and finder decides how ids are searched within
   * it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every look-up; it only carries the found view into the cast that
    // follows it.
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type. The quoted text names the field in that error, so a layout
    // without cus_name_tv fails here at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = (TextView) finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv'");
    target.shopAddressTv = (TextView) finder.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'");
    view = finder.findRequiredView(source, R.id.cus_type_tv, "field 'cusTypeTv'");
    target.cusTypeTv = (TextView) finder.castView(view, R.id.cus_type_tv, "field 'cusTypeTv'");
    view = finder.findRequiredView(source, R.id.sale_area_tv, "field 'saleAreaTv'");
    target.saleAreaTv = (TextView) finder.castView(view, R.id.sale_area_tv, "field 'saleAreaTv'");
    view = finder.findRequiredView(source, R.id.linkman_tv, "field 'linkmanTv'");
    target.linkmanTv = (TextView) finder.castView(view, R.id.linkman_tv, "field 'linkmanTv'");
    view = finder.findRequiredView(source, R.id.cuscode_tv, "field 'cuscodeTv'");
    target.cuscodeTv = (TextView) finder.castView(view, R.id.cuscode_tv, "field 'cuscodeTv'");
    view = finder.findRequiredView(source, R.id.cusgrade_tv, "field 'cusgradeTv'");
    target.cusgradeTv = (TextView) finder.castView(view, R.id.cusgrade_tv, "field 'cusgradeTv'");
    view = finder.findRequiredView(source, R.id.linkmantel_tv, "field 'linkmantelTv'");
    target.linkmantelTv = (TextView) finder.castView(view, R.id.linkmantel_tv, "field 'linkmantelTv'");
    // Both list fields are cast to UnScrollListView, so the layout must declare that widget type
    // for these ids and not a plain ListView.
    view = finder.findRequiredView(source, R.id.zhibiao_lv, "field 'zhibiaoLv'");
    target.zhibiaoLv = (UnScrollListView) finder.castView(view, R.id.zhibiao_lv, "field 'zhibiaoLv'");
    view = finder.findRequiredView(source, R.id.net_count_explo_lv, "field 'netCountExploLv'");
    target.netCountExploLv = (UnScrollListView) finder.castView(view, R.id.net_count_explo_lv, "field 'netCountExploLv'");
    view = finder.findRequiredView(source, R.id.yearinfo_tv, "field 'yearinfoTv'");
    target.yearinfoTv = (TextView) finder.castView(view, R.id.yearinfo_tv, "field 'yearinfoTv'");
    view = finder.findRequiredView(source, R.id.lastyear_tv, "field 'lastyearTv'");
    target.lastyearTv = (TextView) finder.castView(view, R.id.lastyear_tv, "field 'lastyearTv'");
    view = finder.findRequiredView(source, R.id.nowyear_tv, "field 'nowyearTv'");
    target.nowyearTv = (TextView) finder.castView(view, R.id.nowyear_tv, "field 'nowyearTv'");
    view = finder.findRequiredView(source, R.id.tb_tv, "field 'tbTv'");
    target.tbTv = (TextView) finder.castView(view, R.id.tb_tv, "field 'tbTv'");
    view = finder.findRequiredView(source, R.id.sc_tv, "field 'scTv'");
    target.scTv = (TextView) finder.castView(view, R.id.sc_tv, "field 'scTv'");
    view = finder.findRequiredView(source, R.id.qxnum_tv, "field 'qxnumTv'");
    target.qxnumTv = (TextView) finder.castView(view, R.id.qxnum_tv, "field 'qxnumTv'");
    view = finder.findRequiredView(source, R.id.xznum_tv, "field 'xznumTv'");
    target.xznumTv = (TextView) finder.castView(view, R.id.xznum_tv, "field 'xznumTv'");
    view = finder.findRequiredView(source, R.id.ptype_tv, "field 'ptypeTv'");
    target.ptypeTv = (TextView) finder.castView(view, R.id.ptype_tv, "field 'ptypeTv'");
    view = finder.findRequiredView(source, R.id.wlnum_tv, "field 'wlnumTv'");
    target.wlnumTv = (TextView) finder.castView(view, R.id.wlnum_tv, "field 'wlnumTv'");
    view = finder.findRequiredView(source, R.id.xxnum_tv, "field 'xxnumTv'");
    target.xxnumTv = (TextView) finder.castView(view, R.id.xxnum_tv, "field 'xxnumTv'");
    view = finder.findRequiredView(source, R.id.zpnum_tv, "field 'zpnumTv'");
    target.zpnumTv = (TextView) finder.castView(view, R.id.zpnum_tv, "field 'zpnumTv'");
    view = finder.findRequiredView(source, R.id.cxnum_tv, "field 'cxnumTv'");
    target.cxnumTv = (TextView) finder.castView(view, R.id.cxnum_tv, "field 'cxnumTv'");
    // The four chart fields take a PieChart from the charting library. The fragment's init sets
    // their descriptions right after binding, so each one must be found here.
    view = finder.findRequiredView(source, R.id.bx_pie_chart, "field 'bxPieChart'");
    target.bxPieChart = (PieChart) finder.castView(view, R.id.bx_pie_chart, "field 'bxPieChart'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.bg_pie_chart, "field 'bgPieChart'");
    target.bgPieChart = (PieChart) finder.castView(view, R.id.bg_pie_chart, "field 'bgPieChart'");
    view = finder.findRequiredView(source, R.id.kt_pie_chart, "field 'ktPieChart'");
    target.ktPieChart = (PieChart) finder.castView(view, R.id.kt_pie_chart, "field 'ktPieChart'");
    view = finder.findRequiredView(source, R.id.xyj_pie_chart, "field 'xyjPieChart'");
    target.xyjPieChart = (PieChart) finder.castView(view, R.id.xyj_pie_chart, "field 'xyjPieChart'");
    view = finder.findRequiredView(source, R.id.hz_date_tv, "field 'hzDateTv'");
    target.hzDateTv = (TextView) finder.castView(view, R.id.hz_date_tv, "field 'hzDateTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = (TextView) finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = (TextView) finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.last_date_tv, "field 'lastDateTv'");
    target.lastDateTv = (TextView) finder.castView(view, R.id.last_date_tv, "field 'lastDateTv'");
    view = finder.findRequiredView(source, R.id.total_num_tv, "field 'totalNumTv'");
    target.totalNumTv = (TextView) finder.castView(view, R.id.total_num_tv, "field 'totalNumTv'");
    view = finder.findRequiredView(source, R.id.pinlei_tv, "field 'pinleiTv'");
    target.pinleiTv = (TextView) finder.castView(view, R.id.pinlei_tv, "field 'pinleiTv'");
    view = finder.findRequiredView(source, R.id.ishx_tv, "field 'ishxTv'");
    target.ishxTv = (TextView) finder.castView(view, R.id.ishx_tv, "field 'ishxTv'");
    // This frame is only a container; the fragment later places a photo child fragment into the
    // view with this id.
    view = finder.findRequiredView(source, R.id.image_show_fl, "field 'imageShowFl'");
    target.imageShowFl = (FrameLayout) finder.castView(view, R.id.image_show_fl, "field 'imageShowFl'");
    // The map view is bound last. The fragment reads its map in init and forwards onResume and
    // onDestroy to it, so it must be present before init runs.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  /**
   * Drops every view reference the target holds, so the fragment does not keep the old view tree
   * after its view is destroyed. It only clears fields; the fragment destroys the map view itself
   * before calling unbind.
   */
  @Override
  public void unbind(T target) {
    // After this point, code that reads these fields gets null. The fragment's location callback
    // checks bmapView for null before it touches the map.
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
    target.bxPieChart = null;
    target.scrollview = null;
    target.bgPieChart = null;
    target.ktPieChart = null;
    target.xyjPieChart = null;
    target.hzDateTv = null;
    target.depnameTv = null;
    target.operationManTv = null;
    target.lastDateTv = null;
    target.totalNumTv = null;
    target.pinleiTv = null;
    target.ishxTv = null;
    target.imageShowFl = null;
    target.bmapView = null;
  }
}
