/*
 * Replaces one customer with another. onPrepare reads the existing customer, passed as a
 * serialized argument, into oldeCustomer, and init shows its name. The user picks the replacement
 * from a customer list fragment, which sets newCustomer. Submitting posts the old customer's ID
 * and the new customer's data code to the CusReplaceSH web service and shows the server's message.
 */
package cn.brimetec.ammssh.ui.customer;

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
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.entity.customer.CustomerEntity;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.http.RequestParams;

/**
 * 客户重大信息变更
 */
public class CusBigChangFragment extends BaseTitleFragment {

    @Bind(R.id.cus_old_tv)
    TextView cusOldTv;          // 原客户
    @Bind(R.id.cus_new_tv)
    TextView cusNewTv;          // 新客户

    // param
    private CustomerEntity oldeCustomer;
    private CusStoreEntity newCustomer;

    public static CusBigChangFragment newInstance(CustomerEntity customerEntity) {

        Bundle args = new Bundle();

        // The customer is stored under a literal key that onPrepare reads back, so the two strings
        // must stay the same.
        args.putSerializable("object_id_key", customerEntity);

        CusBigChangFragment fragment = new CusBigChangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("客户重大信息变更");
        Bundle args = getArguments();
        if (args != null) {
            // Cast back to CustomerEntity; the field stays null when there are no arguments, and
            // init allows for that.
            oldeCustomer = (CustomerEntity) args.getSerializable("object_id_key");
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
        // Leaves the old-customer label unchanged when no customer was read.
        if (oldeCustomer != null) {
            cusOldTv.setText(oldeCustomer.getCusName());
        }
    }

    @OnClick(R.id.cus_new_tv)
    public void onSelect(View view) {
        CustomerFragment fragment = CustomerFragment.newInstance(CustomerFragment.TYPE_CUS);
        FragmentUtil.addFrament(fragment,true);
        // The listener is set after the list fragment is added. On selection it keeps the object
        // as newCustomer, so the callback must deliver a CusStoreEntity or the cast throws
        // ClassCastException.
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                newCustomer = (CusStoreEntity) obj;
                cusNewTv.setText(newCustomer.getDataName());
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmit(View view) {
        submit();
    }

    /**
     * Requires oldeCustomer from the arguments, which is dereferenced directly; nothing is sent until
     * newCustomer has been picked. The new customer's data code is sent as InputPersonID.
     */
    public void submit() {
        if (newCustomer == null) {
            ToastUtil.showShort("请选择新客户");
            return;
        }

        //url
        String url = HttpPath.getPath("ZDCusInfoWSSH.asmx/CusReplaceSH");
        //params
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("OldCusID", oldeCustomer.getCusInfoID());
        params.addBodyParameter("InputPersonID", newCustomer.getDataCode());

        // The callback is built with the activity, and onSuccess calls super before parsing the
        // reply.
        HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed as a JsonObjModel. Its message is shown whether or not
                // isSuccess is true, and nothing else on this screen changes.
                Type jsonObjModelType = new TypeToken<JsonObjModel>() {
                }.getType();
                JsonObjModel jsonObjModel = GsonUtil.GsonToBean(result, jsonObjModelType);
                if (jsonObjModel.isSuccess()) {

                }
                ToastUtil.showShort(jsonObjModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both label fields bound in onCreateView.
        ButterKnife.unbind(this);
    }
}
