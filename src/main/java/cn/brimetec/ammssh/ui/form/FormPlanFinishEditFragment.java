/*
 * Shows a plan's finish record for editing and posts the edited fees back to the server.
 * newInstance packs the record into the arguments, and onPrepare unpacks it and sets the title.
 * onCreateView inflates a data-binding layout, binds the fee fields with ButterKnife, hands the
 * record and the fragment itself to the layout, and places a child fragment for the record's
 * photos. A submit click reads every fee field and the finish date as text and posts them with the
 * record and plan ids. A success reply pops this fragment and reports success to the listener, and
 * the pending request is cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.form;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.FormPlanFinishEditBinding;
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
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.form.FormFinishEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FormPlanFinishEditFragment extends BaseTitleFragment {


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
     * The record being edited, taken from the arguments. init, the layout binding and submit all
     * read it, so it must be non-null by the time the view is created.
     */
    FormFinishEntity formFinishEntity;


    /**
     * Handle of the latest submit request. Each submit replaces it, so onDestroyView can cancel
     * only the most recent one.
     */
    private Callback.Cancelable post;

    /**
     * The record is stored under object_key, the same key onPrepare reads, so it must be
     * Serializable. Because it travels in the arguments, it is still there if the fragment is
     * recreated.
     */
    public static FormPlanFinishEditFragment newInstance(FormFinishEntity formFinishEntity) {
        Bundle args = new Bundle();
        args.putSerializable("object_key", formFinishEntity);
        FormPlanFinishEditFragment fragment = new FormPlanFinishEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("形象建设编辑");
        Bundle arguments = getArguments();
        // With no arguments the record field keeps its previous value, which is null on a new
        // instance.
        if (arguments != null) {
            formFinishEntity = (FormFinishEntity) arguments.getSerializable("object_key");
        }
    }

    /**
     * Generated data binding for the layout. submit reads the finish date view through it rather
     * than through a ButterKnife field.
     */
    private FormPlanFinishEditBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_finish_edit_sh, container, false);
        View view = binding.getRoot();
        // ButterKnife runs before init so the fee fields exist. setFrag gives layout expressions
        // access to this fragment's public members, and setFinish gives them the record.
        ButterKnife.bind(this, view);
        binding.setFrag(this);
        binding.setFinish(formFinishEntity);
        init();
        return view;
    }

    private void init() {
        // The record's photo value goes to a child fragment placed in image_show_fl. submit sends
        // no photo data of its own.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(formFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * True only for text that is non-empty and not exactly 0 or 0.00. For example, 12.50 gives
     * true and 0.00 gives false. 0.0 gives true because the test compares exact strings, not
     * numeric values.
     */
    public boolean isShow(String attr) {
        return !TextUtils.isEmpty(attr) && !"0.00".equals(attr) && !"0".equals(attr);
    }

    public void submit() {

        // The finish date sent is the entity's, as shown in finishDate_date_tv.
        String finishDate = EditTextUtil.getText(binding.finishDateDateTv);

        // Every fee is sent as the raw text from its field, with no parsing or range check here.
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
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormFinishInfoAddOrModiSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode carries the record's finish id and PlanID its plan id, both from the record
        // passed to newInstance, not from any field on screen.
        params.addBodyParameter("Isyscode", formFinishEntity.getFinishID());
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", formFinishEntity.getPlanID()); // 计划ID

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

        // Sends Photo0 through Photo3 as empty strings, four slots in all.
        for (int i = 0; i < 4; i++) {
            params.addBodyParameter("Photo" + i, "");
        }
        // activity comes from the base class and is handed to the progress callback. The returned
        // handle is kept in post so onDestroyView can cancel it.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                // The reply is parsed into a JsonBaseModel. Its success flag decides whether the
                // fragment leaves, but its message is toasted in both cases.
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                if (jsonBaseModel.isSuccess()) {
                    // Pops the back stack first, then, only if a listener is set, reports
                    // STATE_SUCCESS to it.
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
        // Unbinding nulls the fee fields. After that, a request still in flight is cancelled
        // unless it already has been, and a null handle means no submit was made.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
