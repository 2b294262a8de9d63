/*
 * Replaces one customer with another chosen from a list. The old customer arrives as a serialized
 * argument, and its name is shown. Tapping the new-customer view opens a CustomerFragment picker,
 * whose selection is kept in newCustomer. Submit posts the old customer's id and the new one's
 * data code to the CusReplace service and toasts the reply message. A new customer must be picked
 * before submitting.
 */
package cn.brimetec.amms.ui.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.entity.customer.CustomerEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.http.RequestParams;

/**
 * 客户重大信息变更
 */

public class CusBigChangFragment extends BaseTitleFragment {
    @Bind(R.id.cus_old_tv)
    TextView cusOldTv;
    @Bind(R.id.cus_new_tv)
    TextView cusNewTv;
    private CusStoreEntity newCustomer;
    /**
     * Read from the arguments in onPrepare; submit dereferences it, so it must be non-null by
     * then.
     */
    private CustomerEntity oldeCustomer;


    public static CusBigChangFragment newInstance(CustomerEntity customerEntity) {
        Bundle args = new Bundle();
        args.putSerializable("object_id_key", customerEntity);
        CusBigChangFragment fragment = new CusBigChangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("客户重大信息变更");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast expects the CustomerEntity that newInstance stored under this same key.
            oldeCustomer = (CustomerEntity) arguments.getSerializable("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cus_big_change, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // When no old customer was read, the old-name view keeps its layout text.
        if (oldeCustomer != null) {
            cusOldTv.setText(oldeCustomer.getCusName());
        }
    }

    @OnClick(R.id.cus_new_tv)
    public void onSelect(View view) {
        CustomerFragment fragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS);
        FragmentUtil.addFrament(fragment, true);
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The picker's result must be a CusStoreEntity, or this cast throws
                // ClassCastException.
                newCustomer = (CusStoreEntity) o;
                cusNewTv.setText(newCustomer.getDataName());
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view) {
        // The guard sits here because submit itself does not check newCustomer.
        if (newCustomer == null) {
            ToastUtil.showShort("请选择新客户");
            return;
        }
        submit();
    }

    public void submit() {
        String path = HttpPath.getPath("ZDCusInfoWS.asmx/CusReplace");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("OldCusID", oldeCustomer.getCusInfoID());
        // The new customer's data code is sent in the InputPersonID field.
        params.addBodyParameter("InputPersonID", newCustomer.getDataCode());
        HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel>() {
                }.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                }
                // The server message is toasted whether or not isSuccess is true; the fragment's
                // state does not change after a reply.
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
