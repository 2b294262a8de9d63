/*
 * Lets the user revise a construction-finish record. The fragment receives a FormFinishEntity
 * through its arguments and shows the shop, department and operator. For each of seven cost items
 * it shows the recorded amount and a pre-filled editable fee, and hides items whose amount is
 * missing or "0.00". Submitting reads the fee fields and posts them, with the record's ids and the
 * current date, to the ShopFormFinishInfoAddOrModi service. On a successful reply it leaves the
 * screen and reports STATE_SUCCESS to onFragmentListener, and the server's message is toasted
 * either way.
 */
package cn.brimetec.amms.ui.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.brimetec.amms.entity.form.FormFinishEntity;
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

/**
 * 建设完成提交
 */
public class FormPlanFinishEditFragment extends BaseTitleFragment{


    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.bxshow_tv)
    TextView bxshowTv;
    @Bind(R.id.bxshow_fee_et)
    EditText bxshowFeeEt;
    @Bind(R.id.bgshow_tv)
    TextView bgshowTv;
    @Bind(R.id.bgshow_fee_et)
    EditText bgshowFeeEt;
    @Bind(R.id.xyjshow_tv)
    TextView xyjshowTv;
    @Bind(R.id.xyjshow_fee_et)
    EditText xyjshowFeeEt;
    @Bind(R.id.ktshow_tv)
    TextView ktshowTv;
    @Bind(R.id.ktshow_fee_et)
    EditText ktshowFeeEt;
    @Bind(R.id.doorhead_tv)
    TextView doorheadTv;
    @Bind(R.id.doorhead_fee_et)
    EditText doorheadFeeEt;
    @Bind(R.id.paint_tv)
    TextView paintTv;
    @Bind(R.id.paint_fee_et)
    EditText paintFeeEt;
    @Bind(R.id.shopother_tv)
    TextView shopotherTv;
    @Bind(R.id.shopother_fee_et)
    EditText shopotherFeeEt;


    /**
     * Set to today's date by init, but submit computes its own date and never reads this view.
     */
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    /**
     * Row containers, one per cost item. setData sets a row to GONE when its amount is null, empty
     * or "0.00".
     */
    @Bind(R.id.bx_ll)
    LinearLayout bxLl;
    @Bind(R.id.bg_ll)
    LinearLayout bgLl;
    @Bind(R.id.xyj_ll)
    LinearLayout xyjLl;
    @Bind(R.id.kt_ll)
    LinearLayout ktLl;
    @Bind(R.id.doorhead_ll)
    LinearLayout doorheadLl;
    @Bind(R.id.paint_ll)
    LinearLayout paintLl;
    @Bind(R.id.shopother_ll)
    LinearLayout shopotherLl;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;


    /**
     * The record being edited, restored from the arguments in onPrepare. setData and submit
     * dereference it, so it must be non-null by the time the view is created or the submit button
     * is pressed.
     */
    private FormFinishEntity formFinishEntity;
    /**
     * Handle of the most recent post. A second submit replaces it, so onDestroyView can cancel
     * only the latest request.
     */
    private Callback.Cancelable post;

    /**
     * Stores the entity under "object_key", the same key that onPrepare reads. Keeping it in the
     * arguments rather than a field lets the framework hand it back when the fragment is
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
        setTitle("建设完成修改");
        // Without arguments the field stays null, and setData would then throw on its first getter
        // call when the view is built.
        Bundle arguments = getArguments();
        if (arguments != null) {
            formFinishEntity = (FormFinishEntity) arguments.getSerializable("object_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before init and setData because both write to the bound views.
        View view = inflater.inflate(R.layout.fragment_form_finish_add, container, false);
        ButterKnife.bind(this, view);
        init();
        setData(formFinishEntity);
        return view;
    }

    private void init() {
        // Shows the value of DateTimeUtil.getDate() at the moment the view is built, for display
        // only.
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

    /**
     * Fills the header texts and, for each cost item, either shows the amount and fee or hides the
     * row. The check is a plain string comparison: "0.00" hides the row, but "0" or "0.0" would
     * still show it, as "0元" for example. For a shown item with amount "1200.00", the label reads
     * "1200.00元" and the fee field is pre-filled with the stored fee.
     */
    private void setData(FormFinishEntity formPlanEntity) {
        shopnameTv.setText(formPlanEntity.getShopName());
        depnameTv.setText(formPlanEntity.getDepName());
        operationManTv.setText(formPlanEntity.getOperationMan());

        String bxShow = formPlanEntity.getBXShow();
        if (bxShow != null && !bxShow.equals("") && !bxShow.equals("0.00")) {
            bxshowTv.setText(bxShow + "元");
            bxshowFeeEt.setText(formPlanEntity.getBXShowFee());
        } else {
            // Only the row is hidden. Its fee EditText is still read and sent by submit.
            bxLl.setVisibility(View.GONE);
        }
        String bgShow = formPlanEntity.getBGShow();
        if (bgShow != null && !bgShow.equals("") && !bgShow.equals("0.00")) {
            bgshowTv.setText(bgShow + "元");
            bgshowFeeEt.setText(formPlanEntity.getBGShowFee());
        } else {
            bgLl.setVisibility(View.GONE);
        }

        String xyjShow = formPlanEntity.getXYJShow();
        if (xyjShow != null && !xyjShow.equals("") && !xyjShow.equals("0.00")) {
            xyjshowTv.setText(xyjShow + "元");
            xyjshowFeeEt.setText(formPlanEntity.getXYJShowFee());
        } else {
            xyjLl.setVisibility(View.GONE);
        }

        String ktShow = formPlanEntity.getKTShow();
        if (ktShow != null && !ktShow.equals("") && !ktShow.equals("0.00")) {
            ktshowTv.setText(ktShow + "元");
            ktshowFeeEt.setText(formPlanEntity.getKTShowFee());
        } else {
            ktLl.setVisibility(View.GONE);
        }

        String doorHead = formPlanEntity.getDoorHead();
        if (doorHead != null && !doorHead.equals("") && !doorHead.equals("0.00")) {
            doorheadTv.setText(doorHead + "元");
            doorheadFeeEt.setText(formPlanEntity.getDoorHeadFee());
        } else {
            doorheadLl.setVisibility(View.GONE);
        }

        String paint = formPlanEntity.getPaint();
        if (paint != null && !paint.equals("") && !paint.equals("0.00")) {
            paintTv.setText(paint + "元");
            paintFeeEt.setText(formPlanEntity.getPaintFee());
        } else {
            paintLl.setVisibility(View.GONE);
        }

        String shopOther = formPlanEntity.getShopOther();
        if (shopOther != null && !shopOther.equals("") && !shopOther.equals("0.00")) {
            shopotherTv.setText(shopOther + "元");
            shopotherFeeEt.setText(formPlanEntity.getShopOtherFee());
        } else {
            shopotherLl.setVisibility(View.GONE);
        }

        // The photo list is taken from the field rather than the parameter. In the only call, from
        // onCreateView, both are the same object. The images are shown in a child fragment placed
        // in image_upload_fl.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(formFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_upload_fl);
    }


    public void submit() {
        // The finish date is the date at submit time, not the text shown in finishDateDateTv. A
        // screen left open past midnight therefore sends the newer date.
        String finishDate = DateTimeUtil.getDate();

        String bxshowFee = EditTextUtil.getText(bxshowFeeEt);
        String bgshowFee = EditTextUtil.getText(bgshowFeeEt);
        String xyjshowFee = EditTextUtil.getText(xyjshowFeeEt);
        String ktshowFee = EditTextUtil.getText(ktshowFeeEt);

        String doorheadFee = EditTextUtil.getText(doorheadFeeEt);
        String paintFee = EditTextUtil.getText(paintFeeEt);
        String shopotherFee = EditTextUtil.getText(shopotherFeeEt);

        // The body holds ShareData's person id, the record's FinishID as Isyscode and its PlanID,
        // the submit date and the seven fee strings as typed. No parsing or validation happens
        // here, so an empty field is sent as whatever EditTextUtil.getText returns for it.
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", formFinishEntity.getFinishID());
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", formFinishEntity.getPlanID());
        params.addBodyParameter("BXShowFee", bxshowFee);
        params.addBodyParameter("BGShowFee", bgshowFee);
        params.addBodyParameter("XYJShowFee", xyjshowFee);
        params.addBodyParameter("KTShowFee", ktshowFee);
        params.addBodyParameter("DoorHeadFee", doorheadFee);
        params.addBodyParameter("PaintFee", paintFee);
        params.addBodyParameter("ShopOtherFee", shopotherFee);
        params.addBodyParameter("Photo0", "");
        params.addBodyParameter("Photo1", "");
        params.addBodyParameter("Photo2", "");
        params.addBodyParameter("Photo3", "");

        // The handle is kept in post so that onDestroyView can cancel the request.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                // super.onSuccess runs first, so the base callback's own handling of the reply
                // happens before this screen reacts.
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {}.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // On success, the pop is requested before the listener hears STATE_SUCCESS.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
               // Runs whether or not the reply reports success, so failures reach the user only
               // through the server's message.
               ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    /**
     * Unbinding clears the view fields. Cancelling a request still in flight keeps its onSuccess
     * from popping the back stack or notifying the listener after this view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
