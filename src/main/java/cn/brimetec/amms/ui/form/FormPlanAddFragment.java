/*
 * Form screen that gathers a plan date, a store, an image type, several free-text fields and a
 * note, then posts them to a web service. When the view is created, the creation date label is
 * filled with today's date. The store picker callback stores the chosen entity in cusStoreEntity,
 * which submit later reads. submit checks the required inputs in a fixed order and shows a toast
 * for the first one missing. On a successful response it pops the back stack and tells
 * onFragmentListener; the pending request handle is kept so onDestroyView can cancel it.
 */
package cn.brimetec.amms.ui.form;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class FormPlanAddFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView    creatDateTv;
    @Bind(R.id.plan_date_tv)
    TextView    planDateTv;
    @Bind(R.id.shop_name_tv)
    TextView    shopNameTv;
    @Bind(R.id.shopzl_tv)
    TextView    shopzlTv;
    @Bind(R.id.bxshow_ev)
    EditText    bxshowEv;
    @Bind(R.id.bgshow_ev)
    EditText    bgshowEv;
    @Bind(R.id.xyjshow_ev)
    EditText    xyjshowEv;
    @Bind(R.id.ktshow_ev)
    EditText    ktshowEv;
    @Bind(R.id.doorhead_ev)
    EditText    doorheadEv;
    @Bind(R.id.paint_ev)
    EditText    paintEv;
    @Bind(R.id.shopother_ev)
    EditText    shopotherEv;
    @Bind(R.id.image_type_tv)
    TextView    imageTypeTv;
    @Bind(R.id.note_et)
    EditText    noteEt;
    /**
     * Stays null until a store is picked; submit refuses to send while it is null.
     */
    private CusStoreEntity cusStoreEntity;
    /**
     * Handle of the latest submit request, kept only so it can be cancelled when the view is
     * destroyed.
     */
    private Callback.Cancelable post;

    /**
     * Sets an empty Bundle, so the fragment reads no arguments.
     */
    public static FormPlanAddFragment newInstance() {

        Bundle args = new Bundle();

        FormPlanAddFragment fragment = new FormPlanAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean reload) {
        super.onPrepare(reload);
        setTitle("新增形象建设");
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_form_plan_add, container, false);
        // Binding must come before init, since init writes to creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // This label is for display only; submit takes a fresh date at send time instead of
        // reading this view.
        creatDateTv.setText(DateTimeUtil.getDate());
    }

    @OnClick(R.id.shop_name_tv)
    public void onCusNameClick() {
        // The listener is attached after the picker is added, which works because onSelect fires
        // only later, when the user chooses an entry.
        CustomerFragment customerFragment = CustomerFragment.newInstance(CustomerFragment.TYPE_STORE);
        FragmentUtil.addFrament(customerFragment, true);
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                // The cast assumes the store-type picker hands back a CusStoreEntity; any other
                // object would throw ClassCastException here.
                cusStoreEntity = (CusStoreEntity) obj;
                shopNameTv.setText(cusStoreEntity.getDataName());
                shopzlTv.setText(cusStoreEntity.getShopZL());
            }
        });
    }

    @OnClick(R.id.plan_date_tv)
    public void onPlanDateClick() {
        // submit reads the plan date only from planDateTv's text, so this view is the sole source
        // of that value.
        DialogUtil.createDatePickerDialog(planDateTv, activity);
    }

    @OnClick(R.id.image_type_tv)
    public void onImageTypeClick() {
        final String[] cusTypes = {"新建", "升级"};
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setItems(cusTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index into cusTypes, so tapping the second row
                        // writes cusTypes[1] into imageTypeTv.
                        String cusType = cusTypes[which];
                        imageTypeTv.setText(cusType);
                    }
                }).create();
        // Dismissing by an outside touch leaves imageTypeTv unchanged.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    public void submit() {
        String creatDate = DateTimeUtil.getDate();
        String planDate = EditTextUtil.getText(planDateTv);
        // The empty fallback is never sent, because the check below stops on a null store first.
        String shopID = cusStoreEntity == null ? "" : cusStoreEntity.getIsyscode();
        String bxshow = EditTextUtil.getText(bxshowEv);
        String bgshow = EditTextUtil.getText(bgshowEv);
        String xyjshow = EditTextUtil.getText(xyjshowEv);
        String ktshow = EditTextUtil.getText(ktshowEv);
        String doorhead = EditTextUtil.getText(doorheadEv);
        String paint = EditTextUtil.getText(paintEv);
        String shopother = EditTextUtil.getText(shopotherEv);
        String imageType = EditTextUtil.getText(imageTypeTv);
        String note = EditTextUtil.getText(noteEt);

        // The order of checks sets which single toast appears, for example a missing date hides a
        // missing note; the seven show fields are not checked and may be sent empty.
        if (planDate.equals("")) {
            ToastUtil.showShort("请选择拟建日期");
        } else if (cusStoreEntity == null) {
            ToastUtil.showShort("请选择拟建门店");
        } else if (TextUtils.isEmpty(imageType)) {
            ToastUtil.showShort("请选择建设类型");
        } else if (TextUtils.isEmpty(note)) {
            ToastUtil.showShort("请输入建设说明");
        } else {
            String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormPlanInfoAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // Sent empty on this add path; the store's own Isyscode goes separately as ShopID.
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
            params.addBodyParameter("IsPlaned", "");
            params.addBodyParameter("ImageType", imageType);
            params.addBodyParameter("Note", note);
            // The returned Cancelable is saved to post, replacing any earlier handle.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    // The super call runs first so the progress callback's own handling of
                    // onSuccess still happens.
                    super.onSuccess(result);
                    // A TypeToken is used even for this non-generic model so GsonUtil gets a Type.
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                    // Only a success result closes the form and notifies the listener; the server
                    // message is shown as a toast in both cases.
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
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling the pending request stops onSuccess from running after the view is destroyed,
        // when the bound fields have just been cleared by unbind.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
