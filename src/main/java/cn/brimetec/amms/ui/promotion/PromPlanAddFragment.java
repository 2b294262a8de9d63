/*
 * Creates a new promotion plan from a form. When the view is created, the creation date is filled
 * in. The user then picks a plan date through a date dialog and a store through a customer list
 * fragment, whose selection callback stores the chosen entity. submit checks the fields in a fixed
 * order and posts them to the plan add-or-modify service. On success it leaves the screen and
 * reports STATE_SUCCESS to any registered listener. The pending request is kept so that
 * onDestroyView can cancel it.
 */
package cn.brimetec.amms.ui.promotion;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 促销计划新增
 */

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

    /**
     * Handle of the in-flight save request. It is null until submit first sends, and it is
     * cancelled in onDestroyView.
     */
    private Callback.Cancelable post;
    /**
     * Null until the store picker returns a selection. submit both reads its id and refuses to
     * send while it is null.
     */
    private CusStoreEntity cusStoreEntity;

    /**
     * No arguments are needed, so an empty bundle is set.
     */
    public static PromPlanAddFragment newInstance() {
        Bundle args = new Bundle();
        PromPlanAddFragment fragment = new PromPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean initiative) {
        super.onPrepare(initiative);
        /**设置标题*/
        setTitle("新增促销活动");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /**填充布局文件*/
        View view = inflater.inflate(R.layout.fragment_prom_plan_add, container, false);
        /**绑定布局*/
        ButterKnife.bind(this, view);
        // init must run after ButterKnife.bind, because it writes into creatDateTv, which is only
        // assigned by the binding.
        init();
        return view;
    }

    private void init() {
        // This is the date shown to the user only. submit reads the date again at send time rather
        // than reading this view, so the two can differ if the form stays open past midnight.
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        CustomerFragment customerFragment = CustomerFragment
                .newInstance(3);
        // The fragment is added before its listener is set. Each later selection overwrites the
        // stored store and both store labels.
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // The cast assumes the picker delivers a CusStoreEntity. Any other object would
                // throw ClassCastException here.
                cusStoreEntity = (CusStoreEntity) object;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // The dialog writes the chosen date into planDateTv, which is where submit reads the plan
        // date back from.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * 新增
     */
    public void submit() {
        // All values are read up front, before validation. shopID falls back to an empty string
        // when no store is chosen, but the store check below stops the request in that case
        // anyway.
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);
        String shopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String planFee = EditTextUtil.getText(planFeeEv);
        String planSaleNum = EditTextUtil.getText(planSaleNumEv);
        String planSaleTatol = EditTextUtil.getText(planSaleTatolEv);

        // The checks run in order, and only the first failing one shows a toast; nothing is sent.
        // For example, with no plan date and no store chosen, only the date message appears.
        if (planDate.equals("")) {
            ToastUtil.showShort("请选择到达日期");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择促销门店");
        } else if (TextUtils.isEmpty(planFee)) {
            ToastUtil.showShort("请输入预计费用");
        } else if (TextUtils.isEmpty(planSaleNum)) {
            // The sales-quantity field's own hint is used as the message here, instead of a fixed
            // string.
            ToastUtil.showShort(planSaleNumEv.getHint());
        } else if (TextUtils.isEmpty(planSaleTatol)) {
            ToastUtil.showShort("请输入预计销售额");
        } else {

            String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSalePlanInfoAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // Isyscode is sent empty and IsPlaned is fixed to "1" for every request from this
            // form.
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            params.addBodyParameter("ShopID", shopID);
            params.addBodyParameter("PlanFee", planFee);
            params.addBodyParameter("PlanSaleNum", planSaleNum);
            params.addBodyParameter("PlanSaleTatol", planSaleTatol);

            params.addBodyParameter("IsPlaned", "1");
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {}.getType();
                    // The toast below shows the server's message whether or not it reports
                    // success. On success the screen is popped first, and only then is the
                    // listener told.
                    JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                    if (jsonBaseModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null)
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                    ToastUtil.showShort(jsonBaseModel.getMsg());
                }
            });
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then any save still pending is cancelled so it does not outlive
        // the form.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

}
