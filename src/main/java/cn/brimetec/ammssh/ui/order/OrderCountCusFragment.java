/*
 * Reuses MyCusFragment's customer list but sends every choice to the order statistics screen.
 * Tapping a row opens OrderCountFragment with that row's getCusInfoID. Menu item 0 first opens a
 * CustomerFragment and then passes the chosen store's getIsyscode.
 */
package cn.brimetec.ammssh.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.customer.CustomerListEntity;
import cn.brimetec.ammssh.ui.customer.MyCusFragment;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

public class OrderCountCusFragment extends MyCusFragment{

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Set after super.onActivityCreated, so this listener replaces any one the parent attached
		// to the list.
		xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// 列表带有头部，位置需减一
				CustomerListEntity item = adapter.getItem(position-1);
				// Position 1 is the first data item because the list header sits at position 0.
				FragmentUtil.addFrament(OrderCountFragment.newInstance(item.getCusInfoID()), true);

			}
		});
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {
			// Only menu item id 0 is handled, and the method returns false for every item.
			case 0:
				CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS, true);
				customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
					@Override
					public void onSelect(Object o) {
						CusStoreEntity cusStoreEntity = (CusStoreEntity) o;
						FragmentUtil.addFrament(OrderCountFragment.newInstance(cusStoreEntity.getIsyscode()), true);
					}
				});
				// The selection listener is attached before the fragment is added, so it is in
				// place before any pick can happen.
				FragmentUtil.addFrament(customerFragment, true);
				break;
		}
		return false;
	}


}
