/*
 * Records the actual results of an existing promotion plan. The plan id travels in the fragment
 * arguments, and onPrepare reads it back. When the view is created, init sets the finish date and
 * adds an image upload child fragment, and then requestDetail fetches the plan. setData shows the
 * plan's store, department, operator and planned figures. submit checks the actual fee, quantity,
 * sales total and images, then posts them with the plan id and exactly four photo fields. On
 * success it pops the screen and reports STATE_SUCCESS to any listener. Both requests are
 * cancelled when the view is destroyed.
 */
package cn.brimetec.amms.ui.promotion;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.prom.PromPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新增
 */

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
     * Created in init and read by submit to collect the chosen images as Base64 strings.
     */
    private ImgUploadFragment imgUploadFragment;
    private Callback.Cancelable post;
    /**
     * The detail query is kept apart from the save request so that both can be cancelled
     * independently in onDestroyView.
     */
    private Callback.Cancelable detailPost;
    /**
     * Read from the arguments in onPrepare. It is used both as the Isyscode of the detail query
     * and as the PlanID of the saved result.
     */
    private String planID;

    public static PromPlanFinishAddFragment newInstance(String planID) {
        Bundle args = new Bundle();
        // This key must match the one onPrepare reads from.
        args.putString("object_id_key", planID);
        PromPlanFinishAddFragment fragment = new PromPlanFinishAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean initiative) {
        super.onPrepare(initiative);
        /**设置标题*/
        setTitle("促销活动");
        Bundle arguments = getArguments();
        // Without arguments, planID keeps its previous value, which is null for a fresh instance.
        if (arguments != null) {
            planID = arguments.getString("object_id_key");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /**填充布局文件*/
        View view = inflater.inflate(R.layout.fragment_prom_finish_add, container, false);
        /**绑定布局*/
        ButterKnife.bind(this, view);
        init();
        // The detail request is sent only after binding, so that setData can write into the bound
        // text views when the response arrives.
        requestDetail();
        return view;
    }

    private void init() {
        finishDateDateTv.setText(DateTimeUtil.getDate());
        // The child fragment manager ties the upload fragment to this fragment's lifecycle.
        // replace puts it into image_upload_fl in place of anything already there.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        // The field is assigned before the commit is carried out, so submit can reach
        // imgUploadFragment even though the transaction itself is scheduled.
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result straight to the superclass with no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }


    /**
     * 查询详情
     */
    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSalePlanInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);
        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<PromPlanEntity>>() {}.getType();
                JsonObjModel<PromPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // A failed response is ignored: the planned figures stay blank and no message is
                // shown.
                if (jsonObjModel.isSuccess()) {
                    PromPlanEntity infoEntity = jsonObjModel.getData();
                    setData(infoEntity);
                }
            }
        });
    }

    /**
     * 设置data
     *
     * @param data
     */
    private void setData(PromPlanEntity data) {
        shopnameTv.setText(data.getShopName());
        depnameTv.setText(data.getDepName());
        operationManTv.setText(data.getOperationMan());

        // The fee and the sales total are suffixed with the currency unit, while the planned
        // quantity is shown as returned.
        planFeeTv.setText(data.getPlanFee() + "元");
        planSaleNumTv.setText(data.getPlanSaleNum());
        planSaleTatolTv.setText(data.getPlanSaleTatol() + "元");


    }

    /**
     * 保存数据
     */
    public void submit() {
        // The finish date is taken again at submit time, not from finishDateDateTv.
        String finishDate = DateTimeUtil.getDate();
        String fee = EditTextUtil.getText(feeEt);
        String saleNum = EditTextUtil.getText(saleNumEt);
        String saleTatol = EditTextUtil.getText(saleTatolEt);
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        // As in the add form, the first failing check shows its message and stops the send. The
        // images are checked last, so an empty list is only reported once all three numbers are
        // filled in.
        if (TextUtils.isEmpty(fee)) {
            ToastUtil.showShort("请输入实际费用");
        }
        else if (TextUtils.isEmpty(saleNum)) {
            ToastUtil.showShort(saleNumEt.getHint());
        } else if (TextUtils.isEmpty(saleTatol)) {
            ToastUtil.showShort("请输入实际销售额");
        } else if (imgBase64List == null || imgBase64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
        } else {

            String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("FinishDate", finishDate);
            params.addBodyParameter("PlanID", planID);
            params.addBodyParameter("Fee", fee);
            params.addBodyParameter("SaleNum", saleNum);
            params.addBodyParameter("SaleTatol", saleTatol);
            // For example, with two images, Photo0 and Photo1 carry them and Photo2 and Photo3 are
            // sent empty. Images past the fourth are not sent. If adding a field throws, the loop
            // stops, and the photo fields after it are left out of the request.
            int size = imgBase64List.size();
            // 固定提交四个图片字段，缺少的以空串补齐
            for (int i = 0; i < 4; i++) {
                try {
                    if (i <= size - 1) {
                        params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                    } else {
                        params.addBodyParameter("Photo" + i, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }

            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {}.getType();
                    // The server's message is shown whether or not it reports success. On success
                    // the screen is popped before the listener is told.
                    JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                    if (jsonBaseModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null)
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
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
        // Both the detail query and the save request are cancelled here.
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

}
