/*
 * Reuses the shop list to open a shop's machine detail screen. Tapping a row opens
 * YjFinishFragment for that shop. The menu item with id 0 opens a store picker, and the store
 * picked there opens the same screen.
 */
package cn.brimetec.ammssh.ui.yj;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.shop.ShopListEntity;
import cn.brimetec.ammssh.ui.shop.MyShopFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

/**
 * 我的商铺上样列表
 */
public class YjFinishListFragment extends MyShopFragment {

    /**
     * Carries an empty argument Bundle.
     */
    public static YjFinishListFragment newInstance() {
        Bundle args = new Bundle();
        YjFinishListFragment fragment = new YjFinishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after the parent's setup, which supplies xlistview and adapter, and then sets the
        // item click listener.
        super.onActivityCreated(savedInstanceState);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one, so tapping position 1 reads adapter item 0.
                ShopListEntity shopEntity = adapter.getItem(position - 1);
                FragmentUtil.addFrament(YjFinishFragment.newInstance(shopEntity.getIsyscode()), true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE, true);
                // The listener is attached before the picker is added.
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) o;
                        // The picked store's Isyscode becomes the shop ID for the detail screen.
                        FragmentUtil.addFrament(YjFinishFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;
        }

        // Returning false leaves the click unconsumed.
        return false;
    }

}
