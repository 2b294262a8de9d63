/*
 * Form screen for adding a plan record. It shows today's date, lets the user pick a plan date
 * through a dialog, a store through CustomerFragment, product lines through MulSelectFragment, and
 * type a memo. submit checks the required choices and posts the form to the server; on a
 * successful reply it pops the back stack and reports STATE_SUCCESS to its own listener. The
 * chosen store is kept in a field shared by the picker callback and submit, and the pending
 * request is cancelled in onDestroyView.
 */
package cn.brimetec.amms.ui.yj;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.MulSelectFragment;
import cn.brimetec.amms.ui.work.CustomerFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class YjPlanAddFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.product_class_tv)
    TextView productClassTv;
    @Bind(R.id.memo_et)
    EditText memoEt;

    /**
     * Set only by the store picker's callback; while it is null no store has been chosen and
     * submit stops before sending.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Holds the most recent request so onDestroyView can cancel it if it is still running.
     */
    private Callback.Cancelable post;

    public static YjPlanAddFragment newInstance() {
        Bundle args = new Bundle();
        YjPlanAddFragment fragment = new YjPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增新品出样");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yj_plan_add, container, false);
        // Binding has to happen before init, because init writes into creatDateTv, which is null
        // until bound.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        // The picker is pushed onto the back stack; its listener fires later, when the user
        // chooses a store, and stores the whole entity, not just the shown name.
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                cusStoreEntity = (CusStoreEntity) o;
                shopNameTv.setText(cusStoreEntity.getDataName());
            }
        });
    }

    @OnClick(R.id.product_class_tv)
    public void onProClassClick() {
        // The current text of the field is passed along with the four fixed options, so the
        // selector receives whatever was chosen previously.
        String proClas = EditTextUtil.getText(productClassTv);
        ArrayList<String> items = new ArrayList<String>();
        items.add("冰箱");
        items.add("冰柜");
        items.add("洗衣机");
        items.add("空调");

        MulSelectFragment customerFragment = MulSelectFragment.newInstance("请选择产品线", items, proClas);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                // The selector's result is stored as text only; submit later reads ProductClass
                // back from this view's text.
                productClassTv.setText(o.toString());
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // submit reads the plan date from planDateTv's text, so whatever this dialog leaves there
        // is the value sent.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }


    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }


    /**
     * 提交上样计划
     */
    public void submit() {
        // CreatDate is taken again at submit time rather than read from creatDateTv, so it
        // reflects the moment of sending.
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);
        // The empty default is never sent, since the null check below returns before the request
        // is built.
        String shopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String productClass = EditTextUtil.getText(productClassTv);
        String memo = EditTextUtil.getText(memoEt);


        // The checks run in order of plan date, store, then product line; the first missing one
        // shows a toast and returns without sending anything.
        if (planDate.equals("")) {
            ToastUtil.showShort("请选择上样日期");
            return;
        }
        if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择上样门店");
            return;
        }
        if (TextUtils.isEmpty(productClass)) {
            ToastUtil.showShort("请选择产品线");
            return;
        }
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoAddOrModi");
        final RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is always sent as an empty string from this screen.
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreatDate", creatDate);
        params.addBodyParameter("PlanDate", planDate);
        params.addBodyParameter("ShopID", shopID);
        params.addBodyParameter("ProductClass", productClass);
        params.addBodyParameter("Memo", memo);
        // The callback's superclass onSuccess runs first, before the reply is parsed.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                // Only a successful reply closes the screen and notifies the listener; the
                // server's message is shown as a toast in either case.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the view fields, then any request still in flight is cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
