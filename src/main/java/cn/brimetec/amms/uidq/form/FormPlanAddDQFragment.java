/*
 * Form for adding a planned image-construction record for a chosen store. onCreateView binds the
 * views and stamps today's date. Click handlers let the user pick a store from CustomerFragment, a
 * plan date from a picker dialog, and an image type from a two-item list. submit() reads the bound
 * fields, requires a plan date and a store, posts them, and on success pops back and notifies
 * onFragmentListener. The submit button handler shows a toast and pops the back stack, and a
 * started request is cancelled when the view is destroyed.
 */
package cn.brimetec.amms.uidq.form;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class FormPlanAddDQFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.shopzl_tv)
    TextView shopzlTv;
    @Bind(R.id.bxshow_ev)
    EditText bxshowEv;
    @Bind(R.id.bgshow_ev)
    EditText bgshowEv;
    @Bind(R.id.xyjshow_ev)
    EditText xyjshowEv;
    @Bind(R.id.ktshow_ev)
    EditText ktshowEv;
    @Bind(R.id.doorhead_ev)
    EditText doorheadEv;
    @Bind(R.id.paint_ev)
    EditText paintEv;
    @Bind(R.id.shopother_ev)
    EditText shopotherEv;
    @Bind(R.id.image_type_tv)
    TextView imageTypeTv;
    @Bind(R.id.note_et)
    EditText noteEt;
    /**
     * Store chosen in the picker; it stays null until a selection, and submit() refuses to send
     * while it is null.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Pending add request, cancelled in onDestroyView if it has not already been cancelled.
     */
    private Callback.Cancelable post;

    /**
     * Arguments are an empty Bundle; the form needs no input to open.
     */
    public static FormPlanAddDQFragment newInstance() {
        Bundle args = new Bundle();
        FormPlanAddDQFragment fragment = new FormPlanAddDQFragment();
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
        // Views must be bound before init, because init writes into creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Shows today's date; submit() recomputes the date at send time instead of reading this
        // view back.
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        // The listener is set after the picker has been added, so it must be in place before the
        // user makes a selection there.
        final CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                // The cast assumes the TYPE_STORE picker hands back a CusStoreEntity; any other
                // object would throw ClassCastException here.
                cusStoreEntity = (CusStoreEntity) object;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // The dialog helper receives the TextView and is given the job of writing the chosen date
        // into it.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.image_type_tv)
    public void onImageTypeClick() {
        final String[] cusTypes = {"新建", "升级"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setItems(cusTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's index into cusTypes, for example tapping the second
                // row gives which = 1 and shows cusTypes[1].
                String cusType = cusTypes[which];
                imageTypeTv.setText(cusType);
            }
        }).create();
        // Tapping outside the list dismisses it and leaves imageTypeTv unchanged.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }

    /**
     * Collects every field first, then validates the plan date before the store, so a form missing
     * both reports only the date.
     */
    public void submit() {
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);
        // Falls back to an empty id when no store is chosen; the null check below returns before
        // this value is sent.
        String shopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String bxshow = EditTextUtil.getText(bxshowEv);
        String bgshow = EditTextUtil.getText(bgshowEv);
        String xyjshow = EditTextUtil.getText(xyjshowEv);
        String ktshow = EditTextUtil.getText(ktshowEv);
        String doorhead = EditTextUtil.getText(doorheadEv);
        String paint = EditTextUtil.getText(paintEv);
        String shopother = EditTextUtil.getText(shopotherEv);
        // equals("") assumes EditTextUtil.getText returns a non-null string for an empty view.
        if (planDate.equals("")) {
            ToastUtil.showShort("请选择拟建日期");
            return;
        }
        if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择拟建门店");
            return;
        }
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormPlanInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is sent empty, and IsPlaned is sent as "1", for every add from this screen.
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreatDate", creatDate);
        params.addBodyParameter("PlanDate", planDate);
        params.addBodyParameter("ShopID", shopID);
        params.addBodyParameter("BXShow", bxshow);
        params.addBodyParameter("BGShow", bgshow);
        params.addBodyParameter("XYJShow", xyjshow);
        params.addBodyParameter("KTShow", ktshow);
        params.addBodyParameter("DoorHead", doorhead);
        params.addBodyParameter("Paint", paint);
        params.addBodyParameter("ShopOther", shopother);
        params.addBodyParameter("IsPlaned", "1");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // JsonBaseModel carries only the success flag and message here, with no payload to
                // type.
                Type type = new TypeToken<JsonBaseModel>() {}.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // The fragment is popped before the listener is told, and the server message is
                // toasted whether or not the call succeeded.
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
        ButterKnife.unbind(this);
        // Cancelling here stops the success callback from running after the views have been
        // unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
