/*
 * Collects a new goods-plan record and posts it to the ShopFormGoodsPlanAddOrModi service. The
 * creation date is filled on open, the plan date comes from a date dialog tied to planDateTv, and
 * the store is chosen in a CustomerFragment whose result is kept in cusStoreEntity and shown in
 * two text views. submit reads all fields, requires a plan date and a store, then posts; on
 * success it pops this screen and reports STATE_SUCCESS to the listener set on it. A pending post
 * is cancelled when the view is destroyed.
 */
package cn.brimetec.amms.ui.form;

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

public class GoodsPlanAddFragment extends BaseTitleFragment {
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

    /**
     * The store picked in the customer screen; null until a selection arrives, and submit refuses
     * to post while it is null.
     */
    private CusStoreEntity cusStoreEntity;
    private Callback.Cancelable post;

    /**
     * The arguments Bundle is empty; nothing is read back from it here.
     */
    public static GoodsPlanAddFragment newInstance() {
        Bundle args = new Bundle();
        GoodsPlanAddFragment fragment = new GoodsPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增物料发放");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_plan_add, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Only displays today's date; submit takes a fresh DateTimeUtil.getDate() instead of
        // reading this view.
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        // Opens the store list on the back stack; its listener replaces any earlier choice and
        // fills the store name and ZL views.
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                cusStoreEntity = (CusStoreEntity) o;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // The dialog is given planDateTv; submit later reads the plan date back from that view's
        // text.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * A missing plan date is reported first, then a missing store; only when both are present is
     * the request built.
     */
    public void submit() {
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);
        // The null guard yields an empty ID before validation runs, though the posting branch only
        // runs with a store selected.
        final String shopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String zl = EditTextUtil.getText(zlEv);
        String xyjshow = EditTextUtil.getText(xyjshowEv);
        String ktshow = EditTextUtil.getText(ktshowEv);
        String daoqi = EditTextUtil.getText(daoqiEv);
        String door = EditTextUtil.getText(doorEv);
        String zp = EditTextUtil.getText(zpEv);
        String other = EditTextUtil.getText(otherEv);

        if (planDate.equals("")) {
            ToastUtil.showShort("请选择拟建日期");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择发放门店");
        } else {
            String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // Isyscode is always sent empty from this screen, and IsPlaned always as 1.
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            params.addBodyParameter("ShopID", shopID);
            // The optional EditText values are posted as read, empty or not, with no checks.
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
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                    if (jsonBaseModel.isSuccess()) {
                        // On success the screen is popped first, then the listener, if one was
                        // set, receives STATE_SUCCESS.
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null) {
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                        }
                    }
                    // The server message is shown for success and failure alike; on failure the
                    // form stays open with its values.
                    ToastUtil.showShort(jsonBaseModel.getMsg());
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A submission still in flight is cancelled when the view goes away.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
