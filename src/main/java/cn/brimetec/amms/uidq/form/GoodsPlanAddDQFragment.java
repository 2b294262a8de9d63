/*
 * Shows a form for a new material distribution request. onCreateView inflates the layout, lets
 * ButterKnife fill the view fields and stamps today's date as the creation date. Tapping the shop
 * name opens a store picker, whose selection is kept in cusStoreEntity and echoed into two text
 * views; tapping the plan date opens a date picker. The submit button only toasts and pops the
 * back stack. submit validates the plan date and store, posts every field, and on success pops and
 * reports STATE_SUCCESS to onFragmentListener.
 */
package cn.brimetec.amms.uidq.form;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * 新增物料发放申请
 *
 */
public class GoodsPlanAddDQFragment extends BaseTitleFragment {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind and set back to null by unbind in
     * onDestroyView, so these are only usable between those two calls.
     */
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.shopzl_tv)
    TextView shopzlTv;
    @Bind(R.id.zl_et)
    EditText zlEv;
    @Bind(R.id.xyjshow_ev)
    EditText xyjshowEv;
    @Bind(R.id.ktshow_ev)
    EditText ktshowEv;
    @Bind(R.id.daoqi_ev)
    EditText daoqiEv;
    @Bind(R.id.door_ev)
    EditText doorEv;
    @Bind(R.id.zp_ev)
    EditText zpEv;
    @Bind(R.id.other_ev)
    EditText otherEv;

    private Callback.Cancelable post;
    /**
     * Store chosen in the picker; it stays null until a selection arrives, and submit refuses to
     * send while it is null.
     */
    private CusStoreEntity cusStoreEntity;

    public static GoodsPlanAddDQFragment newInstance() {
        Bundle args = new Bundle();
        GoodsPlanAddDQFragment fragment = new GoodsPlanAddDQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean hasNewCreated) {
        super.onPrepare(hasNewCreated);
        setTitle("新增物料发放");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_plan_add_sh, container, false);
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    /**
     * This is a display only: submit recomputes the date itself instead of reading this view, so
     * the value sent is the date at submit time.
     */
    private void init() {
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        // The store-type list goes on the back stack before the listener is attached. The callback
        // casts the selected object to CusStoreEntity, so any other type fails with a
        // ClassCastException.
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object selectObj) {
                cusStoreEntity = (CusStoreEntity) selectObj;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });
    }
    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // The picker helper receives planDateTv itself, and submit later reads the plan date back
        // from that view's text, so the view is its only store.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    /**
     * 提交
     */
    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        // Does not call submit: it only reports success and leaves the form, so nothing entered
        // here is sent.
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }


    /**
     * 提交
     */
    public void submit() {
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);
        // The empty fallback only avoids dereferencing null; a null store is rejected below before
        // any request is built.
        String shopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String zl = EditTextUtil.getText(zlEv);
        String xyjshow = EditTextUtil.getText(xyjshowEv);
        String ktshow = EditTextUtil.getText(ktshowEv);
        String daoqi = EditTextUtil.getText(daoqiEv);
        String door = EditTextUtil.getText(doorEv);
        String zp = EditTextUtil.getText(zpEv);
        String other = EditTextUtil.getText(otherEv);
        // The checks run in order, so when both the plan date and the store are missing only the
        // date message is shown.
        if (planDate.equals("")) {
            ToastUtil.showShort("请选择拟建日期");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择发放门店");
        } else {
            String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            params.addBodyParameter("ShopID", shopID);
            params.addBodyParameter("ZL", zl);
            params.addBodyParameter("XYJShow", xyjshow);
            params.addBodyParameter("KTShow", ktshow);
            params.addBodyParameter("DaoQi", daoqi);
            params.addBodyParameter("Door", door);
            params.addBodyParameter("ZP", zp);
            params.addBodyParameter("Other", other);
            params.addBodyParameter("IsPlaned", "1");

            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String o) {
                    super.onSuccess(o);
                    Type type = new TypeToken<JsonBaseModel>(){}.getType();
                    JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(o, type);
                    // Only on success is the screen popped and the listener told. The server's
                    // message is toasted either way, so a failure leaves the user on the filled
                    // form.
                    if (jsonBaseModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if(onFragmentListener != null){
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                        }
                    }
                    ToastUtil.showShort(jsonBaseModel.getMsg());
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling keeps the success callback from running after unbind has already cleared the
        // views.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
