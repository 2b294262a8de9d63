/*
 * Screen for creating a promotion plan: it shows today's date, lets the user pick a plan date and
 * a store, takes the expected fee, sales count and sales total, and posts them to the server. The
 * store comes back from a CustomerFragment through a select callback and is kept in
 * cusStoreEntity. submit validates each field in a fixed order and sends only when all pass. A
 * successful reply pops this fragment and reports STATE_SUCCESS to its own listener, and a pending
 * request is cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.promotion;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.DialogUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.amms.entity.customer.CusStoreEntity;
import cn.brimetec.ammssh.ui.work.CustomerFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromPlanAddFragment extends BaseTitleFragment {
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.shopzl_tv)
    TextView shopzlTv;
    @Bind(R.id.plan_fee_ev)
    EditText planFeeEv;
    @Bind(R.id.plan_sale_num_ev)
    EditText planSaleNumEv;
    @Bind(R.id.plan_sale_tatol_ev)
    EditText planSaleTatolEv;
    private Callback.Cancelable post;
    /**
     * Null until the user picks a store; submit treats null as no store chosen.
     */
    private CusStoreEntity cusStoreEntity;

    /**
     * The arguments are an empty bundle because the screen needs no input.
     */
    public static PromPlanAddFragment newInstance() {
        Bundle args = new Bundle();
        PromPlanAddFragment fragment = new PromPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增促销活动");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_prom_plan_add, container, false);
        // Binding must come before init, which writes into creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        final CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        // The listener is attached after the picker is added. When a store is chosen, its entity
        // is kept for submit and its name and shopZL are shown.
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                cusStoreEntity = (CusStoreEntity) obj;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });

    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * Checks run in the order plan date, store, fee, sales count, sales total. The first empty one
     * shows a toast and nothing is sent; for example, with a date and store chosen but no fee,
     * only the fee prompt appears.
     */
    public void submit() {
        //创建日期
        final String creatDate = DateTimeUtil.getDate();
        //到达日期
        final String planDate = EditTextUtil.getText(planDateTv);
        //门店内码
        String ShopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        //预计费用
        final String planFee = EditTextUtil.getText(planFeeEv);
        //预计销售量
        final String planSaleNum = EditTextUtil.getText(planSaleNumEv);
        //预计销售额
        final String planSaleTatol = EditTextUtil.getText(planSaleTatolEv);

        if (planDate.equals("")) {
            ToastUtil.showShort("请选择到达日期");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择促销门店");
        } else if (TextUtils.isEmpty(planFee)) {
            ToastUtil.showShort("请输入预计费用");
        } else if (TextUtils.isEmpty(planSaleNum)) {
            // The sales-count prompt reuses the field's hint text as its message.
            ToastUtil.showShort(planSaleNumEv.getHint());
        } else if (TextUtils.isEmpty(planSaleTatol)) {
            ToastUtil.showShort("请输入预计销售额");
        } else {
            final String url = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSalePlanInfoAddOrModi");
            RequestParams params = HttpUtil.params(url);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // Isyscode is sent empty and IsPlaned as "1" for every new plan.
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            params.addBodyParameter("ShopID", ShopID);
            params.addBodyParameter("PlanFee", planFee);
            params.addBodyParameter("PlanSaleNum", planSaleNum);
            params.addBodyParameter("PlanSaleTatol", planSaleTatol);
            params.addBodyParameter("IsPlaned", "1");
            // Kept in post so onDestroyView can cancel it.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel JsonBaseModel = GsonUtil.GsonToBean(result, type);
                    // The screen closes and notifies its listener only on success; the server
                    // message is toasted in both cases.
                    if (JsonBaseModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null) {
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                        }
                    }
                    ToastUtil.showShort(JsonBaseModel.getMsg());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then an unfinished submit request is cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
