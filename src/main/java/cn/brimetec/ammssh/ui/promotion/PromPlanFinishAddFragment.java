/*
 * Screen for recording how a promotion plan turned out. It loads the plan's details by id, shows
 * the planned fee, sales count and total beside inputs for the actual values, and collects photos
 * through a child image-upload fragment. The plan id arrives in the arguments and is read in
 * onPrepare; it is used both for the detail query and as PlanID in the submit. submit validates
 * the inputs and requires at least one image before posting, and success pops the screen and
 * reports STATE_SUCCESS to the listener. Both requests are kept so onDestroyView can cancel them.
 */
package cn.brimetec.ammssh.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import cn.brimetec.ammssh.entity.prom.PromPlanEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromPlanFinishAddFragment extends BaseTitleFragment {

    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.plan_fee_tv)
    TextView planFeeTv;
    @Bind(R.id.fee_et)
    EditText feeEt;
    @Bind(R.id.plan_sale_num_tv)
    TextView planSaleNumTv;
    @Bind(R.id.sale_num_et)
    EditText saleNumEt;
    @Bind(R.id.plan_sale_tatol_tv)
    TextView planSaleTatolTv;
    @Bind(R.id.sale_tatol_et)
    EditText saleTatolEt;
    @Bind(R.id.image_upload_fl)
    FrameLayout imageUploadFl;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;

    /**
     * 活动计划内码
     */
    private String planID;

    /**
     * Created in init and read by submit for the image list, so submit depends on init having run.
     */
    private ImgUploadFragment imgUploadFragment;

    private Callback.Cancelable post;

    private Callback.Cancelable detailPost;

    public static PromPlanFinishAddFragment newInstance(String planID) {
        Bundle args = new Bundle();
        // The key must match the one onPrepare reads back.
        args.putString("object_id_key", planID);
        PromPlanFinishAddFragment fragment = new PromPlanFinishAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("促销活动");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, planID stays null.
            planID = bundle.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prom_finish_add, container, false);
        ButterKnife.bind(this, view);
        // init runs before requestDetail, so the upload fragment and finish date are in place
        // while details load.
        init();
        requestDetail();
        return view;
    }

    private void init() {
        finishDateDateTv.setText(DateTimeUtil.getDate());
        // The child fragment manager ties the upload fragment to this one and places it in the
        // image_upload_fl container. The reference is kept right away even though the transaction
        // is committed asynchronously.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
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
     * Queries the plan by planID, sent as Isyscode. A reply marked successful fills the read-only
     * plan fields via setData, while a failed reply shows nothing.
     */
    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSalePlanInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);
        // This request is stored in detailPost, so onDestroyView cancels it.
        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<PromPlanEntity>>() {
                }.getType();
                JsonObjModel<PromPlanEntity> JsonObjModel = GsonUtil.GsonToBean(result, type);
                if (JsonObjModel.isSuccess()) {
                    setData(JsonObjModel.getData());
                }
            }
        });
    }

    /**
     * The fee and sales total get the 元 suffix appended, while the sales count is shown as
     * returned.
     */
    private void setData(PromPlanEntity promPlanEntity) {
        shopnameTv.setText(promPlanEntity.getShopName());
        depnameTv.setText(promPlanEntity.getDepName());
        operationManTv.setText(promPlanEntity.getOperationMan());
        planFeeTv.setText(promPlanEntity.getPlanFee() + "元");
        planSaleNumTv.setText(promPlanEntity.getPlanSaleNum());
        planSaleTatolTv.setText(promPlanEntity.getPlanSaleTatol() + "元");
    }

    /**
     * Checks run in the order actual fee, sales count, sales total, images. The first failure
     * shows a toast and nothing is sent.
     */
    public void submit() {
        //完成日期
        final String finishDate = DateTimeUtil.getDate();
        final String fee = EditTextUtil.getText(feeEt);
        final String saleNum = EditTextUtil.getText(saleNumEt);
        final String saleTatol = EditTextUtil.getText(saleTatolEt);
        // The list comes from the child upload fragment, and a null or empty list stops submission
        // at the image check.
        List<String> base64List = imgUploadFragment.getImgBase64List();
        if (TextUtils.isEmpty(fee)) {
            ToastUtil.showShort("请输入实际费用");
        } else if (TextUtils.isEmpty(saleNum)) {
            // The sales-count prompt reuses the input's hint as its message.
            ToastUtil.showShort(saleNumEt.getHint());
        } else if (TextUtils.isEmpty(saleTatol)) {
            ToastUtil.showShort("请输入实际销售额");
        } else if (base64List == null || base64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
        } else {
            String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSaleFinishInfoAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // Isyscode goes out empty, while PlanID links this record to the loaded plan.
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("FinishDate", finishDate);
            params.addBodyParameter("PlanID", planID);
            params.addBodyParameter("Fee", fee);
            params.addBodyParameter("SaleNum", saleNum);
            params.addBodyParameter("SaleTatol", saleTatol);
            // Exactly four photo fields, Photo0 to Photo3, are always sent, filled from the list
            // and padded with empty strings. For two images index is 1, so Photo0 and Photo1 carry
            // images and Photo2 and Photo3 are empty; images past the fourth are not sent.
            int length = 4;
            try {
                for (int i = 0; i < length; i++) {
                    int index = base64List.size() - 1;
                    if (i <= index) {
                        params.addBodyParameter("Photo" + i, base64List.get(i));
                    } else {
                        params.addBodyParameter("Photo" + i, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Kept in post for cancellation. On a successful reply the screen closes and notifies
            // its listener, and the server message is toasted either way.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel JsonBaseModel = GsonUtil.GsonToBean(result, type);
                    if (JsonBaseModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null) {
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                        }
                    }
                    ToastUtil.showShort(JsonBaseModel.getMsg());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Live detail and submit requests are cancelled, and the views are already unbound by this
        // point.
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
