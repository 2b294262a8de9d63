/*
 * Reuses MyShopFragment's store list as a picker that opens the sales totals screen for the chosen
 * store. Tapping a row, or picking a store through menu item 0, pushes a SellCountFragment built
 * with that store's Isyscode. The area filter is hidden on this screen.
 */
package cn.brimetec.amms.ui.sell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.shop.ShopListEntity;
import cn.brimetec.amms.ui.shop.MyShopFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.FragmentUtil;

/**
 * 销量达成-选择门店
 */

public class SellCountShopFragment extends MyShopFragment {

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("销量达成");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's row positions run one ahead of the adapter's, so position - 1 picks
                // the tapped store from the adapter.
                ShopListEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(SellCountFragment.newInstance(item.getIsyscode()), true);
            }
        });
        view.findViewById(R.id.area_filter_fl).setVisibility(View.GONE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Item 0 opens the customer list in store mode with the extra flag set. The store
            // chosen there leads to the same totals screen as a row tap.
            case 0: {
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE,true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object object) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) object;
                        FragmentUtil.addFrament(SellCountFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;
            }
        }
        // false is returned even after item 0 has been handled.
        return false;
    }
}
