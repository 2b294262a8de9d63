/*
 * Wires the views of the shop detail layout into the fields of a ShopDetailFragment and releases
 * them again. bind looks up each of 23 views by resource id in the given source, casts it to the
 * type of the matching field, and stores it on the target. unbind sets the same 23 fields back to
 * null. The fragment may touch these fields only after bind has run. After unbind every one of
 * them is null, which the fragment's null checks on bmapView depend on.
 */
package cn.brimetec.amms.ui.shop;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

import com.baidu.mapapi.map.MapView;

/**
 * The bound T lets one binder fill any subclass of ShopDetailFragment. Fields are assigned
 * directly, so they must stay visible to this package and cannot be private in the fragment.
 */
public class ShopDetailFragment$$ViewBinder<T extends ShopDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, and each view it finds is passed straight to
    // castView.
    View view;
    // findRequiredView throws when the id is absent from the source view, and its message names
    // the field given as the third argument. So every id bound here must exist in the layout the
    // fragment inflates.
    view = finder.findRequiredView(source, R.id.shopname_tv, "field 'shopnameTv'");
    // castView turns the view into the field's declared type, so a view of the wrong class fails
    // here at bind time rather than on first use.
    target.shopnameTv = finder.castView(view, R.id.shopname_tv, "field 'shopnameTv'");
    view = finder.findRequiredView(source, R.id.shopcode_tv, "field 'shopcodeTv'");
    target.shopcodeTv = finder.castView(view, R.id.shopcode_tv, "field 'shopcodeTv'");
    view = finder.findRequiredView(source, R.id.shopquale_tv, "field 'shopqualeTv'");
    target.shopqualeTv = finder.castView(view, R.id.shopquale_tv, "field 'shopqualeTv'");
    view = finder.findRequiredView(source, R.id.shopgrade_tv, "field 'shopgradeTv'");
    target.shopgradeTv = finder.castView(view, R.id.shopgrade_tv, "field 'shopgradeTv'");
    view = finder.findRequiredView(source, R.id.sell_tv, "field 'sellTv'");
    target.sellTv = finder.castView(view, R.id.sell_tv, "field 'sellTv'");
    view = finder.findRequiredView(source, R.id.shoplinkman_tv, "field 'shoplinkmanTv'");
    target.shoplinkmanTv = finder.castView(view, R.id.shoplinkman_tv, "field 'shoplinkmanTv'");
    view = finder.findRequiredView(source, R.id.linkmantel_tv, "field 'linkmantelTv'");
    target.linkmantelTv = finder.castView(view, R.id.linkmantel_tv, "field 'linkmantelTv'");
    view = finder.findRequiredView(source, R.id.shopaddress_tv, "field 'shopaddressTv'");
    target.shopaddressTv = finder.castView(view, R.id.shopaddress_tv, "field 'shopaddressTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.operation_man_tv, "field 'operationManTv'");
    target.operationManTv = finder.castView(view, R.id.operation_man_tv, "field 'operationManTv'");
    view = finder.findRequiredView(source, R.id.tatol_sale_em_tv, "field 'tatolSaleEmTv'");
    target.tatolSaleEmTv = finder.castView(view, R.id.tatol_sale_em_tv, "field 'tatolSaleEmTv'");
    view = finder.findRequiredView(source, R.id.the_shop_tatol_saleem_tv, "field 'theShopTatolSaleemTv'");
    target.theShopTatolSaleemTv = finder.castView(view, R.id.the_shop_tatol_saleem_tv, "field 'theShopTatolSaleemTv'");
    // The four list fields are UnScrollListView, so the layout has to declare those ids with that
    // class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.prom_lv, "field 'promLv'");
    target.promLv = finder.castView(view, R.id.prom_lv, "field 'promLv'");
    view = finder.findRequiredView(source, R.id.imagery_lv, "field 'imageryLv'");
    target.imageryLv = finder.castView(view, R.id.imagery_lv, "field 'imageryLv'");
    view = finder.findRequiredView(source, R.id.dg_lv, "field 'dgLv'");
    target.dgLv = finder.castView(view, R.id.dg_lv, "field 'dgLv'");
    view = finder.findRequiredView(source, R.id.spec_lv, "field 'specLv'");
    target.specLv = finder.castView(view, R.id.spec_lv, "field 'specLv'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.enter_date_tv, "field 'enterDateTv'");
    target.enterDateTv = finder.castView(view, R.id.enter_date_tv, "field 'enterDateTv'");
    view = finder.findRequiredView(source, R.id.depname_tv, "field 'depnameTv'");
    target.depnameTv = finder.castView(view, R.id.depname_tv, "field 'depnameTv'");
    view = finder.findRequiredView(source, R.id.last_date_tv, "field 'lastDateTv'");
    target.lastDateTv = finder.castView(view, R.id.last_date_tv, "field 'lastDateTv'");
    view = finder.findRequiredView(source, R.id.total_num_tv, "field 'totalNumTv'");
    target.totalNumTv = finder.castView(view, R.id.total_num_tv, "field 'totalNumTv'");
    view = finder.findRequiredView(source, R.id.is_hx_tv, "field 'isHxTv'");
    target.isHxTv = finder.castView(view, R.id.is_hx_tv, "field 'isHxTv'");
    // The map view is bound last. The fragment's init reads it and calls getMap right after
    // binding returns.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override
  public void unbind(T target) {
    // Clears, in the same order, every field that bind set, so the fragment stops holding the view
    // tree. The views themselves are not changed.
    target.shopnameTv = null;
    target.shopcodeTv = null;
    target.shopqualeTv = null;
    target.shopgradeTv = null;
    target.sellTv = null;
    target.shoplinkmanTv = null;
    target.linkmantelTv = null;
    target.shopaddressTv = null;
    target.cusNameTv = null;
    target.operationManTv = null;
    target.tatolSaleEmTv = null;
    target.theShopTatolSaleemTv = null;
    target.promLv = null;
    target.imageryLv = null;
    target.dgLv = null;
    target.specLv = null;
    target.scrollview = null;
    target.enterDateTv = null;
    target.depnameTv = null;
    target.lastDateTv = null;
    target.totalNumTv = null;
    target.isHxTv = null;
    target.bmapView = null;
  }
}
