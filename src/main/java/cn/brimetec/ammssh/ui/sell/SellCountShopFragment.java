/*
 * Reuses MyShopFragment's shop list as an entry point to SellCountFragment. Tapping a shop row, or
 * picking a store through menu item 0, opens the sales achievement screen for that shop's
 * Isyscode. The screen is retitled and the area filter is hidden.
 */
package cn.brimetec.ammssh.ui.sell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.shop.ShopListEntity;
import cn.brimetec.ammssh.ui.shop.MyShopFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

public class SellCountShopFragment extends MyShopFragment {
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("销量达成");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set after super.onActivityCreated, so this listener replaces any item listener the
        // parent attached.
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is offset by the list header
                ShopListEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(SellCountFragment.newInstance(item.getIsyscode()), true);
            }
        });

        view.findViewById(R.id.area_filter_fl).setVisibility(View.GONE);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Here the listener is set before the picker is added; a selection opens
                // SellCountFragment for the chosen store.
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) o;
                        FragmentUtil.addFrament(SellCountFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;
        }
        // Returns false for every item, including the handled item 0.
        return false;
    }
}
