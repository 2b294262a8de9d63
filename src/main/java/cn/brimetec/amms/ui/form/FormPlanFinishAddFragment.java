/*
 * Shows a planned shop job and sends its completion report to the server, with the fees spent and
 * up to four photos. newInstance stores the plan id in the arguments and onPrepare reads it back.
 * onCreateView binds the views, fills in the date, places an image upload child fragment and
 * fetches the plan detail. The detail reply decides which fee rows stay visible, and the submit
 * click reads the fee inputs and images and posts them. Both requests are kept in fields so
 * onDestroyView can cancel them after unbinding.
 */
package cn.brimetec.amms.ui.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.form.FormPlanEntity;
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

public class FormPlanFinishAddFragment extends BaseTitleFragment {
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    /**
     * Each fee comes as a pair: a label for the planned fee and an input for the actual fee. The
     * matching _ll row is hidden when the plan carries no such fee.
     */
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
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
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
    @Bind(R.id.image_upload_fl)
    FrameLayout imageUploadFl;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;

    /**
     * Created in init and read in submit for the chosen images as Base64 strings, so submit
     * depends on init having run.
     */
    private ImgUploadFragment imgUploadFragment;
    /**
     * Plan id from the arguments. It is sent as Isyscode in the detail query and as PlanID in the
     * submit.
     */
    private String planID;
    /**
     * The submit and detail requests are kept, so onDestroyView can cancel them.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable detailPost;

    /**
     * The key must match the one onPrepare reads, or planID stays null.
     */
    public static FormPlanFinishAddFragment newInstance(String planID) {
        Bundle args = new Bundle();
        args.putString("object_id_key", planID);
        FormPlanFinishAddFragment fragment = new FormPlanFinishAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the base preparation, sets the title, then restores planID. With no arguments, planID
     * keeps its previous value.
     */
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("形象建设");
        Bundle args = getArguments();
        if (args != null) {
            planID = args.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before init and requestDetail because both of them touch bound fields.
        View view = inflater.inflate(R.layout.fragment_form_finish_add, container, false);
        ButterKnife.bind(this, view);
        init();
        requestDetail();
        return view;
    }

    private void init() {
        // The date shown comes from DateTimeUtil.getDate().
        finishDateDateTv.setText(DateTimeUtil.getDate());
        // The child fragment manager scopes the upload fragment to this fragment. replace puts a
        // fresh instance into image_upload_fl, removing any fragment already in that container.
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
    public void onSubmitClck() {
        submit();
    }

    /**
     * 详情
     */
    public void requestDetail() {
        // Posts the person id and the plan id to the plan detail query. The progress callback is
        // tied to the host activity.
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormPlanInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);
        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the generic JsonObjModel<FormPlanEntity>
                // type, which erasure would otherwise lose, so Gson can build the nested entity.
                Type type = new TypeToken<JsonObjModel<FormPlanEntity>>() {
                }.getType();
                JsonObjModel<FormPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // Views are filled only on a success reply. Otherwise every row keeps its laid-out
                // state.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * All seven fees follow one rule: a null, empty or "0.00" value hides its whole row, and any
     * other value is shown with 元 appended, so "120.50" becomes "120.50元". Rows are only ever
     * hidden here, never made visible again, so a second call cannot restore a hidden row.
     */
    private void setData(FormPlanEntity formPlanEntity) {
        shopnameTv.setText(formPlanEntity.getShopName());
        depnameTv.setText(formPlanEntity.getDepName());
        operationManTv.setText(formPlanEntity.getOperationMan());
        String bxshowFee = formPlanEntity.getBXShow();
        if (bxshowFee == null || bxshowFee.equals("") || bxshowFee.equals("0.00")) {
            bxLl.setVisibility(View.GONE);
        } else {
            bxshowTv.setText(bxshowFee + "元");
        }
        String bgshowFee = formPlanEntity.getBGShow();
        if (bgshowFee == null || bgshowFee.equals("") || bgshowFee.equals("0.00")) {
            bgLl.setVisibility(View.GONE);
        } else {
            bgshowTv.setText(bgshowFee + "元");
        }
        String xyjshowFee = formPlanEntity.getXYJShow();
        if (xyjshowFee == null || xyjshowFee.equals("") || xyjshowFee.equals("0.00")) {
            xyjLl.setVisibility(View.GONE);
        } else {
            xyjshowTv.setText(xyjshowFee + "元");
        }
        String ktshowFee = formPlanEntity.getKTShow();
        if (ktshowFee == null || ktshowFee.equals("") || ktshowFee.equals("0.00")) {
            ktLl.setVisibility(View.GONE);
        } else {
            ktshowTv.setText(ktshowFee + "元");
        }
        String doorheadFee = formPlanEntity.getDoorHead();
        if (doorheadFee == null || doorheadFee.equals("") || doorheadFee.equals("0.00")) {
            doorheadLl.setVisibility(View.GONE);
        } else {
            doorheadTv.setText(doorheadFee + "元");
        }
        String paintFee = formPlanEntity.getPaint();
        if (paintFee == null || paintFee.equals("") || paintFee.equals("0.00")) {
            paintLl.setVisibility(View.GONE);
        } else {
            paintTv.setText(paintFee + "元");
        }
        String shopotherFee = formPlanEntity.getShopOther();
        if (shopotherFee == null || shopotherFee.equals("") || shopotherFee.equals("0.00")) {
            shopotherLl.setVisibility(View.GONE);
        } else {
            shopotherTv.setText(shopotherFee + "元");
        }
    }

    /**
     * 提交完成信息
     */
    public void submit() {
        // The finish date is today's date at submit time and is not read back from
        // finishDateDateTv.
        String finishDate = DateTimeUtil.getDate();
        // Fee inputs are sent as returned, including the inputs inside rows that setData hid.
        String bxshowFee = EditTextUtil.getText(bxshowFeeEt);
        String bgshowFee = EditTextUtil.getText(bgshowFeeEt);
        String xyjshowFee = EditTextUtil.getText(xyjshowFeeEt);
        String ktshowFee = EditTextUtil.getText(ktshowFeeEt);
        String doorheadFee = EditTextUtil.getText(doorheadFeeEt);
        String paintFee = EditTextUtil.getText(paintFeeEt);
        String shopotherFee = EditTextUtil.getText(shopotherFeeEt);

        // At least one image is required. With none, a toast is shown and no request is made.
        List<String> list = imgUploadFragment.getImgBase64List();
        if (list == null || list.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
            return;
        }
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is sent empty, while the plan id goes in PlanID.
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", planID);

        params.addBodyParameter("BXShowFee", bxshowFee);
        params.addBodyParameter("BGShowFee", bgshowFee);
        params.addBodyParameter("XYJShowFee", xyjshowFee);
        params.addBodyParameter("KTShowFee", ktshowFee);
        params.addBodyParameter("DoorHeadFee", doorheadFee);
        params.addBodyParameter("PaintFee", paintFee);
        params.addBodyParameter("ShopOtherFee", shopotherFee);

        // The loop sends four photo parameters, Photo0 to Photo3. With two images, Photo0 and
        // Photo1 carry them and Photo2 and Photo3 are empty, and any image past the fourth is not
        // sent. An exception while adding a parameter stops the loop, so the later photo
        // parameters are left out.
        int length = list.size();
        for (int i = 0; i < 4; i++) {
            try {
                if (i <= length - 1) {
                    params.addBodyParameter("Photo" + i, list.get(i));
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
                // JsonBaseModel is not generic, so the TypeToken only yields its class type.
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // On success the fragment pops itself off the back stack, then reports
                // State.STATE_SUCCESS to the listener if one is set.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                // The server message is shown whether or not the submit succeeded.
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this line every bound view field is null, which is why the pending requests are
        // cancelled next.
        ButterKnife.unbind(this);
        // Cancels a submit or detail request still in flight, so its callback does not run against
        // views that unbind has just cleared.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
    }
}
