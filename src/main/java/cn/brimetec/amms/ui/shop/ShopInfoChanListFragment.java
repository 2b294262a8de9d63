/*
 * Shop picker for the shop info change flow, built on MyShopFragment's list. A row tap and a pick
 * from the search page opened by menu item 0 both push ShopInfoChanFragment keyed by the shop's
 * Isyscode, and the list is requested again when the user comes back.
 */
package cn.brimetec.amms.ui.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.shop.ShopListEntity;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.FragmentUtil;

/**
 * 资料变更-选择门店：门店列表或搜索选中门店后进入门店信息变更
 */
public class ShopInfoChanListFragment extends MyShopFragment {

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("资料变更");
        // 从变更页面返回时重新加载
        if (isBack) {
            requestData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after super.onActivityCreated, so it replaces any row listener set earlier and taps
        // open the change page.
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，位置需减一
                ShopListEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(ShopInfoChanFragment.newInstance(item.getIsyscode()), true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Same search page as the customer flow but with TYPE_STORE; the pick arrives as a
                // CusStoreEntity whose Isyscode is used as the shop key.
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object object) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) object;
                        FragmentUtil.addFrament(ShopInfoChanFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;
        }
        // Returns false for every item, the handled one included.
        return false;
    }
}
