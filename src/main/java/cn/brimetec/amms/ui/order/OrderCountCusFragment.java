/*
 * Reuses the customer list from MyCusFragment as an entry point to the order-compliance screen.
 * Tapping a row, or choosing a customer through the menu's search picker, opens OrderCountFragment
 * for that customer.
 */
package cn.brimetec.amms.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.customer.CustomerListEntity;
import cn.brimetec.amms.ui.customer.MyCusFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.FragmentUtil;

public class OrderCountCusFragment extends MyCusFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This replaces any item listener that the parent set on xlistview.
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is the clicked position minus one: a tap at position 1 reads
                // adapter item 0.
                CustomerListEntity item = adapter.getItem(position - 1);
                FragmentUtil.addFrament(OrderCountFragment.newInstance(item.getCusInfoID()), true);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Only menu item id 0 is handled. It opens the customer picker, whose selection is
            // passed on by its isyscode instead of a CustomerListEntity id.
            case 0:
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) o;
                        FragmentUtil.addFrament(OrderCountFragment.newInstance(cusStoreEntity.getIsyscode()), true);
                    }
                });
                FragmentUtil.addFrament(customerFragment, true);
                break;
        }
        // Returning false for every item, handled or not, reports the menu click as not consumed.
        return false;
    }
}
