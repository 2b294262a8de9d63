/*
 * Shows one promotion-finish record for editing and posts the edited actual fee, sale count and
 * sale total back to the server. The record travels through the fragment arguments from
 * newInstance to onPrepare, which stores it in promFinshEntity. onCreateView binds the views,
 * stamps today's date and fills the fields from that entity, so the entity must already be set
 * when the view is built. submit checks the three inputs, posts them, and on a success reply pops
 * the back stack and reports STATE_SUCCESS to any registered listener. onDestroyView unbinds the
 * views and cancels a pending post.
 */
package cn.brimetec.ammssh.ui.promotion;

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
import cn.brimetec.ammssh.entity.prom.PromFinshEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromPlanFinishEditFragment extends BaseTitleFragment {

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
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;

    /**
     * Handle of the latest submit request, kept only so onDestroyView can cancel it; a second
     * submit overwrites the first handle.
     */
    private Callback.Cancelable post;
    /**
     * Record being edited, read from the arguments in onPrepare; it stays null if the fragment was
     * created without arguments, and setData would then throw.
     */
    PromFinshEntity promFinshEntity;

    public static PromPlanFinishEditFragment newInstance(PromFinshEntity promFinshEntity) {

        Bundle args = new Bundle();
        // The key must match the one onPrepare reads back; the entity has to be Serializable to go
        // into the Bundle.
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
        if (arguments!=null){
            promFinshEntity= (PromFinshEntity) arguments.getSerializable("object_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prom_finish_add, container, false);
        // Binding must come before init and setData, since both write into the bound view fields.
        ButterKnife.bind(this, view);
        init();
        setData();
        return view;

    }

    private void init() {

        // The label shows the date when the view is built, but submit takes a fresh date at send
        // time instead of reading this label.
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
    private void setData(){
        shopnameTv.setText(promFinshEntity.getShopName());
        depnameTv.setText(promFinshEntity.getDepName());
        operationManTv.setText(promFinshEntity.getOperationMan());
        // Planned figures are shown read-only with a yuan suffix, while the actual figures are
        // prefilled into the edit boxes so the user changes existing values.
        planFeeTv.setText(promFinshEntity.getPlanFee()+"元");
        planSaleNumTv.setText(promFinshEntity.getPlanSaleNum());
        planSaleTatolTv.setText(promFinshEntity.getPlanSaleTatol()+"元");
        feeEt.setText(promFinshEntity.getFee());
        saleNumEt.setText(promFinshEntity.getSaleNum());
        saleTatolEt.setText(promFinshEntity.getSaleTatol());


        // The record's photo value is handed to an image child fragment placed in the
        // image_upload_fl container.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(promFinshEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_upload_fl);
    }
    /**
     * The checks run in a fixed order and only the first empty field is reported. For example, fee
     * "200" with an empty sale count shows the sale box's hint as the toast, and no request is
     * sent.
     */
    public void submit() {
        String finishDate = DateTimeUtil.getDate();
        String fee = EditTextUtil.getText(feeEt);
        String saleNum = EditTextUtil.getText(saleNumEt);
        String saleTatol = EditTextUtil.getText(saleTatolEt);
        if (TextUtils.isEmpty(fee)) {
            ToastUtil.showShort("请输入实际费用");
        } else if (TextUtils.isEmpty(saleNum)) {
            ToastUtil.showShort(saleNumEt.getHint());
        } else if (TextUtils.isEmpty(saleTatol)) {
            ToastUtil.showShort("请输入实际销售额");
        } else {

            String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSaleFinishInfoAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            // The existing finish id goes out as Isyscode and the plan id as PlanID, naming the
            // record being written.
            params.addBodyParameter("Isyscode",promFinshEntity.getFinishID());
            params.addBodyParameter("FinishDate", finishDate);
            params.addBodyParameter("PlanID",promFinshEntity.getPlanID());
            params.addBodyParameter("Fee", fee);
            params.addBodyParameter("SaleNum",saleNum);
            params.addBodyParameter("SaleTatol", saleTatol);
            params.addBodyParameter("Photo0","");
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
                    // On success the screen is popped before the listener is told, and the
                    // server's message is toasted whether or not the call succeeded.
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
        // Cancelling stops a late reply from popping the back stack or notifying the listener
        // after the view has been torn down.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
