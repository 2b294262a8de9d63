/*
 * Lets the user pick a customer and then choose which kind of change to make to it. The customer
 * comes either from a tap on the inherited list or from a search screen opened by menu item 0.
 * Both paths end in showChange, which gets the customer id and name. A list row supplies them
 * through getCusInfoID and getCusName. A search pick supplies the selected entity's isyscode and
 * data name in the same two places. On return from a change screen the list is loaded again.
 */
package cn.brimetec.ammssh.ui.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.customer.CustomerEntity;
import cn.brimetec.ammssh.entity.customer.CustomerListEntity;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

/**
 * 资料变更-选择客户：客户列表或搜索选中客户后，选择信息变更或重大信息变更
 */
public class CusInfoChangeFragment extends MyCusFragment {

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
        // Set after super.onActivityCreated, because an AdapterView keeps only one item click
        // listener and this one replaces any listener already on the list.
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，位置需减一
                CustomerListEntity item = adapter.getItem(position - 1);
                showChange(item.getCusInfoID(), item.getCusName());
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Only item id 0 is handled; every other id skips the switch, and the method returns
            // false either way.
            case 0:
                CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS, true);
                customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object object) {
                        // The cast assumes the picker hands back a CusStoreEntity; any other type
                        // throws ClassCastException here.
                        CusStoreEntity cusStoreEntity = (CusStoreEntity) object;
                        showChange(cusStoreEntity.getIsyscode(), cusStoreEntity.getDataName());
                    }
                });
                // The listener is attached before the picker is shown, so a selection made there
                // always reaches showChange.
                FragmentUtil.addFrament(customerFragment, true);
                break;
        }
        return false;
    }

    /**
     * 选择变更方式
     */
    private void showChange(final String cusInfoID, final String cusName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(new String[]{"客户信息变更", "客户重大信息变更"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into the two labels above: 0 is the first label, and anything
                // else, in practice 1, takes the second branch.
                if (which == 0) {
                    FragmentUtil.addFrament(CusBaseChangFragment.newInstance(cusInfoID), true);
                } else {
                    // The major-change screen gets a fresh entity that has only the id and the
                    // name set.
                    CustomerEntity customerEntity = new CustomerEntity();
                    customerEntity.setCusInfoID(cusInfoID);
                    customerEntity.setCusName(cusName);
                    FragmentUtil.addFrament(CusBigChangFragment.newInstance(customerEntity), true);
                }
            }
        });
        builder.create().show();
    }
}
