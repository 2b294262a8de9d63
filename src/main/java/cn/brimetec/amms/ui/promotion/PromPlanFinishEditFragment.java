/*
 * Lets the user edit the actual results recorded for a finished promotion. newInstance stores a
 * PromFinshEntity in the arguments and onPrepare reads it back into promFinshEntity. onCreateView
 * binds the views, shows today's date and fills planned figures as read-only text and actual
 * figures as editable fields. submit checks that the three actual figures are filled in, then
 * posts them with the entity's IDs to the finish add-or-modify service. On success the fragment
 * pops itself and reports STATE_SUCCESS to its listener.
 */
package cn.brimetec.amms.ui.promotion;

import android.content.Intent;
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
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.prom.PromFinshEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromPlanFinishEditFragment extends BaseTitleFragment {
    @Bind(R.id.fee_et)
    EditText feeEt;
    @Bind(R.id.sale_num_et)
    EditText saleNumEt;
    @Bind(R.id.sale_tatol_et)
    EditText saleTatolEt;
    @Bind(R.id.plan_fee_tv)
    TextView planFeeTv;
    @Bind(R.id.plan_sale_num_tv)
    TextView planSaleNumTv;
    @Bind(R.id.plan_sale_tatol_tv)
    TextView planSaleTatolTv;
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;

    /**
     * Must be set before setData and submit run, because both read it without further checks.
     */
    PromFinshEntity promFinshEntity;
    /**
     * Handle of the submit request, kept so onDestroyView can cancel it if it is still pending.
     */
    private Callback.Cancelable post;

    public static PromPlanFinishEditFragment newInstance(PromFinshEntity promFinshEntity) {
        Bundle args = new Bundle();
        // The key must match the one read in onPrepare, and the entity travels through the Bundle
        // as a Serializable.
        args.putSerializable("object_key", promFinshEntity);
        PromPlanFinishEditFragment fragment = new PromPlanFinishEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("促销完成修改");

        Bundle arguments = getArguments();
        if (arguments != null) {
            promFinshEntity = (PromFinshEntity) arguments.getSerializable("object_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prom_finish_add, container, false);
        // Binding has to come before init and setData, because both write to the bound views.
        ButterKnife.bind(this, view);
        init();
        setData();
        return view;
    }

    private void init() {
        // Shows the current date; submit reads a fresh DateTimeUtil.getDate() value rather than
        // this text, so the label is display only.
        finishDateDateTv.setText(DateTimeUtil.getDate());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    private void setData() {
        shopnameTv.setText(promFinshEntity.getShopName());
        depnameTv.setText(promFinshEntity.getDepName());
        operationManTv.setText(promFinshEntity.getOperationMan());
        // The planned fee and the planned sales total get a currency suffix, while the planned
        // sale count is shown as returned.
        planFeeTv.setText(promFinshEntity.getPlanFee() + "元");
        planSaleNumTv.setText(promFinshEntity.getPlanSaleNum());
        planSaleTatolTv.setText(promFinshEntity.getPlanSaleTatol() + "元");

        // The stored actual values prefill the editable fields, so submitting without edits
        // re-sends them unchanged.
        feeEt.setText(promFinshEntity.getFee());
        saleNumEt.setText(promFinshEntity.getSaleNum());
        saleTatolEt.setText(promFinshEntity.getSaleTatol());

        // The record's existing photos are shown by a child fragment placed in image_upload_fl.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(promFinshEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_upload_fl);
    }

    public void submit() {
        String finishDate = DateTimeUtil.getDate();
        String fee = EditTextUtil.getText(feeEt);
        String saleNum = EditTextUtil.getText(saleNumEt);
        String saleTatol = EditTextUtil.getText(saleTatolEt);

        // The fields are checked in order: fee, then count, then total. The first empty one stops
        // submission with a prompt. For example, fee "12" with an empty count toasts the count
        // field's own hint and sends nothing.
        if (TextUtils.isEmpty(fee)) {
            ToastUtil.showShort("请输入实际费用");
            return;
        }
        if (TextUtils.isEmpty(saleNum)) {
            ToastUtil.showShort(saleNumEt.getHint());
            return;
        }
        if (TextUtils.isEmpty(saleTatol)) {
            ToastUtil.showShort("请输入实际销售额");
            return;
        }
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode carries the finish record's ID and PlanID carries its plan ID, both taken from
        // the entity passed to newInstance.
        params.addBodyParameter("Isyscode", promFinshEntity.getFinishID());
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", promFinshEntity.getPlanID());

        params.addBodyParameter("Fee", fee);
        params.addBodyParameter("SaleNum", saleNum);
        params.addBodyParameter("SaleTatol", saleTatol);
        params.addBodyParameter("Photo0", "");
        params.addBodyParameter("Photo1", "");
        params.addBodyParameter("Photo2", "");
        params.addBodyParameter("Photo3", "");
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // On success the fragment leaves the back stack before the listener is told, so
                // the screen that opened it can refresh. The server's message is toasted whether
                // or not the call succeeded.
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
        // Cancels the submit if it is still pending when the view goes away.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
