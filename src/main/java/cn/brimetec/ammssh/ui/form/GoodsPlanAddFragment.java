/*
 * Lets the user fill in a goods plan form for a store and send it as a single POST to the
 * ShopFormGoodsPlanAddOrModiSH web service. onCreateView binds the views and shows the current
 * date from DateTimeUtil.getDate. onCusNameClick opens a store chooser whose selection is kept in
 * cusStoreEntity. submit checks that a plan date and a store are present, then builds the request
 * from the bound views. A successful reply pops this fragment and reports State.STATE_SUCCESS to a
 * registered onFragmentListener, and onDestroyView unbinds the views and cancels a request still
 * in flight.
 */
package cn.brimetec.ammssh.ui.form;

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

public class GoodsPlanAddFragment extends BaseTitleFragment {

    /**
     * The argument bundle is empty and nothing in this class reads it back, so every instance
     * starts from the same blank form.
     */
    public static GoodsPlanAddFragment newInstance() {

        Bundle args = new Bundle();
        GoodsPlanAddFragment fragment = new GoodsPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.shopzl_tv)
    TextView shopzlTv;
    @Bind(R.id.cwhc_et)
    EditText cwhcEt;
    @Bind(R.id.cwzy_et)
    EditText cwzyEt;
    @Bind(R.id.xdzy_et)
    EditText xdzyEt;
    @Bind(R.id.xdhc_et)
    EditText xdhcEt;
    @Bind(R.id.yzxlp_et)
    EditText yzxlpEt;
    @Bind(R.id.yzxjsp_et)
    EditText yzxjspEt;
    @Bind(R.id.rsqlp_et)
    EditText rsqlpEt;
    @Bind(R.id.rsqjsp_et)
    EditText rsqjspEt;
    @Bind(R.id.ljlp_et)
    EditText ljlpEt;
    @Bind(R.id.ljjsp_et)
    EditText ljjspEt;
    @Bind(R.id.cglp_et)
    EditText cglpEt;
    @Bind(R.id.cgjsp_et)
    EditText cgjspEt;
    @Bind(R.id.door_et)
    EditText doorEt;
    @Bind(R.id.flag_et)
    EditText flagEt;
    @Bind(R.id.zp_et)
    TextView zpEt;



    /**
     * Handle of the last submitted request, kept so onDestroyView can cancel it if no reply has
     * arrived yet.
     */
    private Callback.Cancelable post;
    /**
     * Store picked in the customer chooser. It stays null until a selection arrives, and submit
     * refuses to send while it is null.
     */
    private CusStoreEntity cusStoreEntity;



    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增物料发放");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_plan_add_sh, container, false);
        // Binding must come before init, because init writes into creatDateTv, which is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {

        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        // The chooser reports the picked item as a plain Object, which is cast to CusStoreEntity,
        // so any other type would throw here. The name and shopZL text are copied into the two
        // views, and the entity itself is kept for submit.
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {

                cusStoreEntity = (CusStoreEntity) object;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });
    }


    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // Hands planDateTv to the picker dialog. submit later reads the plan date back from this
        // same view.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }


    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    public void submit() {



        // The creation date comes from a fresh DateTimeUtil.getDate call, not from creatDateTv.
        // The sent value is therefore taken at submit time, not when the form was opened.
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);

        String shopID;
        // shopID falls back to an empty string when no store is picked. That value is never sent,
        // because the check below rejects a null cusStoreEntity first.
        if(cusStoreEntity == null){
            shopID = "";
        }else{
            shopID = cusStoreEntity.getIsyscode();
        }
        String CWHC = EditTextUtil.getText(cwhcEt);
        String CWZY = EditTextUtil.getText(cwzyEt);
        String XDZY = EditTextUtil.getText(xdzyEt);
        String XDHC = EditTextUtil.getText(xdhcEt);
        String YZXLP = EditTextUtil.getText(yzxlpEt);
        String YZXJSP = EditTextUtil.getText(yzxjspEt);
        String RSQLP = EditTextUtil.getText(rsqlpEt);
        String RSQJSP = EditTextUtil.getText(rsqjspEt);
        String LJLP = EditTextUtil.getText(ljlpEt);
        String LJJSP = EditTextUtil.getText(ljjspEt);
        String CGLP = EditTextUtil.getText(cglpEt);
        String CGJSP = EditTextUtil.getText(cgjspEt);
        String Door = EditTextUtil.getText(doorEt);
        String Flag = EditTextUtil.getText(flagEt);

        String ZP = EditTextUtil.getText(zpEt);

        // The checks run in order, so a missing plan date is reported before a missing store, and
        // each tap shows at most one toast.
        if (planDate.equals("")) {
            ToastUtil.showShort("请选择拟建日期");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择发放门店");
        } else {

            String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsPlanAddOrModiSH");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // Isyscode is sent empty, while the picked store's own isyscode travels as ShopID.
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreatDate", creatDate);
            params.addBodyParameter("PlanDate", planDate);
            params.addBodyParameter("ShopID", shopID);
            params.addBodyParameter("CWHC", CWHC);
            params.addBodyParameter("CWZY", CWZY);
            params.addBodyParameter("XDZY", XDZY);
            params.addBodyParameter("XDHC", XDHC);
            params.addBodyParameter("YZXLP", YZXLP);
            params.addBodyParameter("YZXJSP", YZXJSP);
            params.addBodyParameter("RSQLP", RSQLP);
            params.addBodyParameter("RSQJSP", RSQJSP);
            params.addBodyParameter("LJLP", LJLP);
            params.addBodyParameter("LJJSP", LJJSP);
            params.addBodyParameter("CGLP", CGLP);
            params.addBodyParameter("CGJSP", CGJSP);
            params.addBodyParameter("Door", Door);
            params.addBodyParameter("Flag", Flag);
            params.addBodyParameter("ZP", ZP);

            // Other and IsPlaned are fixed values and are not read from any view.
            params.addBodyParameter("Other", "0");
            params.addBodyParameter("IsPlaned", "1");
            // The post runs asynchronously. The handle is stored in post so the request can be
            // cancelled, and the base onSuccess runs before the reply is parsed.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                    // Only a successful reply closes this screen and notifies the listener. The
                    // server message is toasted either way, so a rejected submission leaves the
                    // form filled for another try.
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
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. Cancelling a pending post means its reply is not
        // handled after this view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
