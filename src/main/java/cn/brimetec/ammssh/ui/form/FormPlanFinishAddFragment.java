/*
 * Lets the user record the finish of a plan: a set of fee amounts, the current date and one to
 * four photos, sent to a web service for the plan whose id was passed in. newInstance stores that
 * id in the arguments, and onPrepare reads it into planID. onCreateView inflates the data-binding
 * layout, binds the fields, embeds an image-upload child fragment and loads the plan detail into
 * the binding. A tap on submit reads the fields and images and posts them, and a successful reply
 * pops this screen and reports STATE_SUCCESS to the listener. onDestroyView releases the views and
 * cancels a pending submit.
 */
package cn.brimetec.ammssh.ui.form;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.FormPlanFinishAddBinding;
import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.form.FormPlanEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FormPlanFinishAddFragment extends BaseTitleFragment {


    /**
     * Each of these fields is filled by the ViewBinder in onCreateView and set to null in
     * onDestroyView, so they are valid only while the view exists.
     */
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.doorhead_fee_et)
    EditText doorheadFeeEt;
    @Bind(R.id.congzhuang_fee_et)
    EditText congzhuangFeeEt;
    @Bind(R.id.yersqshow_fee_et)
    EditText yersqshowFeeEt;
    @Bind(R.id.yeyzshow_fee_et)
    EditText yeyzshowFeeEt;
    @Bind(R.id.yeyzxshow_fee_et)
    EditText yeyzxshowFeeEt;
    @Bind(R.id.yejsshow_fee_tv)
    EditText yejsshowFeeTv;
    @Bind(R.id.ssrsqshow_fee_et)
    EditText ssrsqshowFeeEt;
    @Bind(R.id.ssyzshow_fee_et)
    EditText ssyzshowFeeEt;
    @Bind(R.id.ssyzxshow_fee_et)
    EditText ssyzxshowFeeEt;
    @Bind(R.id.hhzdg_fee_et)
    EditText hhzdgFeeEt;
    @Bind(R.id.ptzdg_fee_et)
    EditText ptzdgFeeEt;
    @Bind(R.id.hhkqlg_fee_et)
    EditText hhkqlgFeeEt;
    @Bind(R.id.xdt_fee_et)
    EditText xdtFeeEt;
    @Bind(R.id.paint_fee_tv)
    EditText paintFeeTv;

    /**
     * Plan id taken from the arguments. It is sent as Isyscode in the detail query and as PlanID
     * in the submit, and it stays null if no arguments were set.
     */
    private String planID;
    private FormPlanFinishAddBinding binding;





    /**
     * The key written here must match the one read in onPrepare.
     */
    public static FormPlanFinishAddFragment newInstance(String objectId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", objectId);
        FormPlanFinishAddFragment fragment = new FormPlanFinishAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("形象建设");
        Bundle bundle = getArguments();
        if(bundle!=null)
        {
            planID = bundle.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setFrag gives the layout's binding a reference to this fragment. ButterKnife.bind runs
        // after inflation because the fields are looked up in the returned root. init and
        // requestDetail run last because they need both the fields and the binding to be set.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_finish_add_sh, container, false);
        View view = binding.getRoot();
        binding.setFrag(this);
        ButterKnife.bind(this, view);
        init();
        requestDetail();
        return view;
    }

    private ImgUploadFragment imgUploadFragment;


    /**
     * The date label shows today's date. The upload fragment is added as a child so it lives with
     * this fragment's view, and submit later reads its image list through the reference kept here.
     */
    private void init() {
        finishDateDateTv.setText(DateTimeUtil.getDate());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        transaction.replace(R.id.image_upload_fl, imgUploadFragment);
        transaction.commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck()
    {
        submit();
    }

    /**
     * Asks the server for the plan's details. Only when the reply reports success is the parsed
     * plan handed to the binding as its plan variable. A failed reply leaves the layout as it was
     * inflated.
     */
    public void requestDetail() {
        String requestPath = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormPlanInfoDetailQuerySH");
        RequestParams params = HttpUtil.params(requestPath);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);
        HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Type type = new TypeToken<JsonObjModel<FormPlanEntity>>() {
                }.getType();
                JsonObjModel<FormPlanEntity> jsonObjModel = GsonUtil.GsonToBean(s, type);
                if (jsonObjModel.isSuccess()) {
                    binding.setPlan(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Returns false for null or empty text and for exactly "0" or "0.00", and true otherwise. The
     * check compares whole strings, so "0.0" or " 0" counts as shown while "0.00" does not.
     */
    public boolean isShow(String value) {
        return !(TextUtils.isEmpty(value) || "0.00".equals(value) || "0".equals(value));
    }

    /**
     * Reads every fee field as text without checking its format. The FinishDate sent is taken from
     * DateTimeUtil.getDate at submit time.
     */
    public void submit() {
        String finishDate = DateTimeUtil.getDate();
        String DoorHeadFee = EditTextUtil.getText(doorheadFeeEt);
        String CongzhuangFee = EditTextUtil.getText(congzhuangFeeEt);
        String YERsqShowFee = EditTextUtil.getText(yersqshowFeeEt);
        String YEYzShowFee = EditTextUtil.getText(yeyzshowFeeEt);
        String YEYzxShowFee = EditTextUtil.getText(yeyzxshowFeeEt);
        String YEJsShowFee = EditTextUtil.getText(yejsshowFeeTv);
        String SSRsqShowFee = EditTextUtil.getText(ssrsqshowFeeEt);
        String SSYzShowFee = EditTextUtil.getText(ssyzshowFeeEt);
        String SSYzxShowFee = EditTextUtil.getText(ssyzxshowFeeEt);
        String HhzdgFee = EditTextUtil.getText(hhzdgFeeEt);
        String PtzdgFee = EditTextUtil.getText(ptzdgFeeEt);
        String HhkqlgFee = EditTextUtil.getText(hhkqlgFeeEt);
        String XdtFee = EditTextUtil.getText(xdtFeeEt);
        String PaintFee = EditTextUtil.getText(paintFeeTv);


        // At least one image is required. With none, the user gets a toast and no request is sent.
        final List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        if (imgBase64List == null || imgBase64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
            return;
        }
        String requestPath = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormFinishInfoAddOrModiSH");
        RequestParams params = HttpUtil.params(requestPath);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode goes out empty here, while requestDetail sends planID under that name. In this
        // request the plan is identified by PlanID.
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", planID);
        params.addBodyParameter("DoorHeadFee", DoorHeadFee);
        params.addBodyParameter("CongzhuangFee", CongzhuangFee);
        params.addBodyParameter("YERsqShowFee", YERsqShowFee);
        params.addBodyParameter("YEYzShowFee", YEYzShowFee);
        params.addBodyParameter("YEYzxShowFee", YEYzxShowFee);
        params.addBodyParameter("YEJsShowFee", YEJsShowFee);
        params.addBodyParameter("SSRsqShowFee", SSRsqShowFee);
        params.addBodyParameter("SSYzShowFee", SSYzShowFee);
        params.addBodyParameter("SSYzxShowFee", SSYzxShowFee);
        params.addBodyParameter("HhzdgFee", HhzdgFee);
        params.addBodyParameter("PtzdgFee", PtzdgFee);
        params.addBodyParameter("HhkqlgFee", HhkqlgFee);
        params.addBodyParameter("XdtFee", XdtFee);
        params.addBodyParameter("PaintFee", PaintFee);
        int size = imgBase64List.size();
        // Always send four photo slots; missing images are sent empty
        try {
            // Worked case: with two images, Photo0 and Photo1 carry them and Photo2 and Photo3 are
            // empty. Images past the fourth are not sent.
            for (int i = 0; i < 4; i++) {
                if (i <= size - 1)
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                else
                    params.addBodyParameter("Photo" + i, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned handle is kept so onDestroyView can cancel this request. The toast shows
        // the server's message whether or not it reports success, and only success closes the
        // screen.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(s, type);
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null)
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    private Callback.Cancelable post;

    /**
     * Unbinding sets the ButterKnife fields to null. Only the stored submit request is cancelled
     * here, and only when it is not already cancelled. The detail request is not stored, so it is
     * not cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
