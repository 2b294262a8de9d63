/*
 * Looks up each of the eight views that SellDetailFragment declares by resource id in the inflated
 * layout, casts it to the field's declared type and stores it on the fragment, while unbind clears
 * the same eight fields. ButterKnife.bind in the fragment drives bind, and ButterKnife.unbind
 * drives unbind.
 */
package cn.brimetec.ammssh.ui.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.UnScrollListView;

public class SellDetailFragment$$ViewBinder<T extends SellDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.creat_date_tv, "field 'creatDateTv'");
    target.creatDateTv = finder.castView(view, R.id.creat_date_tv, "field 'creatDateTv'");
    view = finder.findRequiredView(source, R.id.cus_name_tv, "field 'cusNameTv'");
    target.cusNameTv = finder.castView(view, R.id.cus_name_tv, "field 'cusNameTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.card_tv, "field 'cardTv'");
    target.cardTv = finder.castView(view, R.id.card_tv, "field 'cardTv'");
    view = finder.findRequiredView(source, R.id.order_lv, "field 'orderLv'");
    target.orderLv = finder.castView(view, R.id.order_lv, "field 'orderLv'");
    view = finder.findRequiredView(source, R.id.sell_date_tv, "field 'sellDateTv'");
    target.sellDateTv = finder.castView(view, R.id.sell_date_tv, "field 'sellDateTv'");
  }

  /**
   * Nulling every bound field lets the fragment drop its old views after onDestroyView, so any
   * field added to bind must be cleared here as well.
   */
  @Override public void unbind(T target) {
    target.creatDateTv = null;
    target.cusNameTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.cardTv = null;
    target.orderLv = null;
    target.sellDateTv = null;
  }
}
