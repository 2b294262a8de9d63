/*
 * Shows a completion-registration screen for one plan. The plan id given to newInstance travels in
 * the arguments bundle, onPrepare reads it back, and onCreateView sends it with the current person
 * id in a detail POST. A successful parsed reply fills the shop, department and operator views.
 * The finish-date view shows today's date, and an image-upload child fragment sits in its own
 * container. Submit only shows a toast and pops the back stack without sending anything; the
 * request handle kept in post lets onDestroyView cancel a reply still pending.
 */
package cn.brimetec.amms.uidq.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.form.FormPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 形象建设完成登记
 */
public class FormPlanFinishAddDQFragment extends BaseTitleFragment {
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    /**
     * Handle of the detail request; it stays null until requestDetail runs, which the null check
     * in onDestroyView allows for.
     */
    private Callback.Cancelable post;
    /**
     * Read from the arguments in onPrepare. requestDetail sends it as is, so it is null unless
     * onPrepare has run first.
     */
    private String planID;
    private ImgUploadFragment imgUploadFragment;

    public static FormPlanFinishAddDQFragment newInstance(String planID) {
        Bundle bundle = new Bundle();
        // This key must match the one onPrepare reads; a different key would leave planID null.
        bundle.putString("object_id_key", planID);
        FormPlanFinishAddDQFragment fragment = new FormPlanFinishAddDQFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("形象建设");
        Bundle bundle = getArguments();
        if (bundle != null) {
            planID = bundle.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_finish_add_sh, container, false);
        // Binding must come before init and requestDetail, because both write to the bound text
        // views.
        ButterKnife.bind(this, view);
        init();
        requestDetail();
        return view;
    }

    private void init() {
        // The date is set once here, and setData never overwrites it, so the screen always shows
        // the current date.
        finishDateDateTv.setText(DateTimeUtil.getDate());
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        // replace removes whatever this child manager already holds in image_upload_fl, so a
        // recreated view gets one upload fragment instead of a stack of them.
        beginTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        beginTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck(){
        // The toast reports success even though no data is submitted; the fragment then leaves the
        // back stack.
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormPlanInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode carries the plan id read from the arguments.
        params.addBodyParameter("Isyscode", planID);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<FormPlanEntity>>() {
                }.getType();
                JsonObjModel<FormPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // A reply marked as failed is ignored, and the name views keep their layout text.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    private void setData(FormPlanEntity formPlanEntity) {
        // The three name fields come from the plan entity; the finish date keeps the value that
        // init set.
        shopnameTv.setText(formPlanEntity.getShopName());
        depnameTv.setText(formPlanEntity.getDepName());
        operationManTv.setText(formPlanEntity.getOperationMan());
    }

    /**
     * view被销毁，还没被回收
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a late reply from calling setData after unbind has cleared the
        // text-view fields.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
