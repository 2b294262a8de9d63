/*
 * Screen for creating a store image-building plan: the user picks a plan date and a store, fills
 * in the text fields and submits them to a web service. onCreateView binds the layout and stamps
 * today's date. The store picker returns a CusStoreEntity through a listener, and submit later
 * reads the shop id from it. submit checks the date and store, posts every value as a form
 * parameter, and on a success response pops this fragment and reports STATE_SUCCESS to its own
 * listener. The pending request is kept in post so onDestroyView can cancel it.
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

/**
 * 形象建设
 */
public class FormPlanAddFragment extends BaseTitleFragment {

    /**
     * Creation date shown to the user; submit takes a fresh date instead of reading this text.
     */
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.shopzl_tv)
    TextView shopzlTv;
    @Bind(R.id.note_et)
    EditText noteEt;
    @Bind(R.id.doorhead_et)
    EditText doorheadEt;
    @Bind(R.id.congzhuang_et)
    EditText congzhuangEt;
    @Bind(R.id.yersqshow_et)
    EditText yersqshowEt;
    @Bind(R.id.yeyzshow_et)
    EditText yeyzshowEt;
    @Bind(R.id.yeyzxshow_et)
    EditText yeyzxshowEt;
    @Bind(R.id.yejsshow_et)
    EditText yejsshowEt;
    @Bind(R.id.ssrsqshow_et)
    EditText ssrsqshowEt;
    @Bind(R.id.ssyzshow_et)
    EditText ssyzshowEt;
    @Bind(R.id.ssyzxshow_et)
    EditText ssyzxshowEt;
    @Bind(R.id.hhzdg_et)
    EditText hhzdgEt;
    @Bind(R.id.ptzdg_et)
    EditText ptzdgEt;
    @Bind(R.id.hhkqlg_et)
    EditText hhkqlgEt;
    @Bind(R.id.xdt_et)
    EditText xdtEt;
    @Bind(R.id.paint_et)
    EditText paintEt;

    /**
     * Store chosen in the picker; it stays null until one is picked, and submit refuses to send
     * while it is null.
     */
    private CusStoreEntity cusStoreEntity;

    public static FormPlanAddFragment newInstance() {
        Bundle args = new Bundle();
        FormPlanAddFragment fragment = new FormPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增形象建设");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_plan_add_sh, container, false);
        // Binding must come before init, which writes to creatDateTv.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        // TYPE_STORE pairs with the cast in onSelect below: the picker's result is treated as a
        // CusStoreEntity, so the two must agree.
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                // A later pick replaces the earlier one; shopzlTv shows the store's ZL value next
                // to its name.
                cusStoreEntity = (CusStoreEntity) obj;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // planDateTv is handed to the dialog so the picked date lands in its text; submit reads
        // the plan date back from that text.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    public void submit() {
        // The creation date is recomputed here, so if the screen is left open past midnight, the
        // new day is sent rather than the date shown.
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);
        // The ternary only avoids a null dereference; a missing store is rejected by the check
        // below before anything is sent.
        String shopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String DoorHead = EditTextUtil.getText(doorheadEt);
        String Congzhuang = EditTextUtil.getText(congzhuangEt);
        String YERsqShow = EditTextUtil.getText(yersqshowEt);
        String YEYzShow = EditTextUtil.getText(yeyzshowEt);
        String YEYzxShow = EditTextUtil.getText(yeyzxshowEt);
        String YEJsShow = EditTextUtil.getText(yejsshowEt);
        String SSRsqShow = EditTextUtil.getText(ssrsqshowEt);
        String SSYzShow = EditTextUtil.getText(ssyzshowEt);
        String SSYzxShow = EditTextUtil.getText(ssyzxshowEt);
        String Hhzdg = EditTextUtil.getText(hhzdgEt);
        String Ptzdg = EditTextUtil.getText(ptzdgEt);
        String Hhkqlg = EditTextUtil.getText(hhkqlgEt);
        String Xdt = EditTextUtil.getText(xdtEt);
        String Paint = EditTextUtil.getText(paintEt);

        // The date is checked before the store, so with neither one chosen the user sees only the
        // date prompt.
        if (planDate.equals("")) {
            ToastUtil.showShort("请选择拟建日期");
            return;
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择拟建门店");
            return;
        }

        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormPlanInfoAddOrModiSH");
        RequestParams params = HttpUtil.params(path);
        // Parameter names must match the service's form fields exactly; Isyscode and IsPlaned are
        // sent empty.
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreatDate", creatDate);
        params.addBodyParameter("PlanDate", planDate);
        params.addBodyParameter("ShopID", shopID);
        params.addBodyParameter("DoorHead", DoorHead);
        params.addBodyParameter("Congzhuang", Congzhuang);
        params.addBodyParameter("YERsqShow", YERsqShow);
        params.addBodyParameter("YEYzShow", YEYzShow);
        params.addBodyParameter("YEYzxShow", YEYzxShow);
        params.addBodyParameter("YEJsShow", YEJsShow);
        params.addBodyParameter("SSRsqShow", SSRsqShow);
        params.addBodyParameter("SSYzShow", SSYzShow);
        params.addBodyParameter("SSYzxShow", SSYzxShow);
        params.addBodyParameter("Hhzdg", Hhzdg);
        params.addBodyParameter("Ptzdg", Ptzdg);
        params.addBodyParameter("Hhkqlg", Hhkqlg);
        params.addBodyParameter("Xdt", Xdt);
        params.addBodyParameter("Paint", Paint);
        params.addBodyParameter("IsPlaned", "");

        // The returned handle is stored so onDestroyView can cancel the request if the screen
        // closes first.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel model = (JsonBaseModel) GsonUtil.GsonToBean(result, type);

                // On success the screen closes and the caller receives STATE_SUCCESS, not the
                // model. On failure the screen stays open with the entered values kept.
                if (model.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }

                // The server's message is shown in both cases, so it also serves as the error
                // text.
                ToastUtil.showShort(model.getMsg());
            }
        });
    }

    /**
     * Null until the first submit; each submit overwrites it, so only the latest request can be
     * cancelled.
     */
    private Callback.Cancelable post;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound, then any unfinished request is cancelled so its success handler does
        // not run after the view is gone.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
