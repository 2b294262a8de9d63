/*
 * Reuses the shop list from MyShopFragment to open a shop's sample-machine screen, either by
 * tapping a row or by picking a store from a customer picker through menu item 0.
 */
package cn.brimetec.amms.ui.yj;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.shop.ShopListEntity;
import cn.brimetec.amms.ui.shop.MyShopFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.FragmentUtil;

public class YjFinishListFragment extends MyShopFragment {
    public static YjFinishListFragment newInstance() {
        Bundle args = new Bundle();
        YjFinishListFragment fragment = new YjFinishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting this listener replaces any row-click listener the parent set on xlistview.
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is lowered by one before indexing the adapter, so list position 1
                // maps to adapter item 0.
                ShopListEntity shopEntity = adapter.getItem(position - 1);
                // The shop's Isyscode becomes the shopId that the new screen sends when loading
                // its details.
                FragmentUtil.addFrament(YjFinishFragment.newInstance(shopEntity.getIsyscode()), true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Replaces the parent's menu handling; only item ID 0 is handled here, and false is
        // returned in every case.
        switch (item.getItemId()) {
            case 0:
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE, true);
                // The listener is set before the picker is added, and the chosen store's Isyscode
                // becomes the new screen's shop ID.
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) o;
                        FragmentUtil.addFrament(YjFinishFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;
        }
        return false;
    }
}
