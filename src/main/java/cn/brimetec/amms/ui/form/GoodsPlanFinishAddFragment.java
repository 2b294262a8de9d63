/*
 * Shows one goods plan fetched by its id and lets the user enter issued quantities and photos,
 * then posts a finish record for that plan. newInstance stores the plan id in the arguments,
 * onPrepare reads it into planID, and onCreateView binds the views, sets today's date, embeds an
 * ImgUploadFragment and starts the detail request. The detail callback fills the labels and hides
 * the rows that have no planned value. Submitting reads the seven quantity inputs and up to four
 * photo strings, posts them, and on success pops the back stack and reports STATE_SUCCESS. Both
 * requests are kept in fields so onDestroyView can cancel them.
 */
package cn.brimetec.amms.ui.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import cn.brimetec.amms.entity.form.GoodsPlanEntity;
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

public class GoodsPlanFinishAddFragment extends BaseTitleFragment {

    /**
     * Every bound field is assigned by ButterKnife.bind in onCreateView and becomes null again in
     * onDestroyView.
     */
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;//店面名
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;

    /**
     * Each item uses three views: a label showing the planned amount, an input for the issued
     * amount, and a row container that setData hides when the plan has no value for that item.
     */
    @Bind(R.id.zl_tv)
    TextView zlTv;
    @Bind(R.id.zl_num_ev)
    EditText zlNumEv;
    @Bind(R.id.zl_ll)
    LinearLayout zlLl;

    @Bind(R.id.xyjshow_tv)
    TextView xyjshowTv;
    @Bind(R.id.xyjshow_num_ev)
    EditText xyjshowNumEv;
    @Bind(R.id.xyj_ll)
    LinearLayout xyjLl;

    @Bind(R.id.ktshow_tv)
    TextView ktshowTv;
    @Bind(R.id.ktshow_num_ev)
    EditText ktshowNumEv;
    @Bind(R.id.kt_ll)
    LinearLayout ktLl;

    @Bind(R.id.daoqi_tv)
    TextView daoqiTv;
    @Bind(R.id.daoqi_num_ev)
    EditText daoqiNumEv;
    @Bind(R.id.daoqi_ll)
    LinearLayout daoqiLl;

    @Bind(R.id.door_tv)
    TextView doorTv;
    @Bind(R.id.door_num_ev)
    EditText doorNumEv;
    @Bind(R.id.door_ll)
    LinearLayout doorLl;

    @Bind(R.id.zp_tv)
    TextView zpTv;
    @Bind(R.id.zp_num_ev)
    EditText zpNumEv;
    @Bind(R.id.zp_ll)
    LinearLayout zpLl;

    @Bind(R.id.other_tv)
    TextView otherTv;
    @Bind(R.id.other_num_ev)
    EditText otherNumEv;
    @Bind(R.id.other_ll)
    LinearLayout otherLl;

    @Bind(R.id.image_upload_fl)
    FrameLayout imageUploadFl;//图片上传

    /**
     * Created in init and read by submit, so submit only works after onCreateView has run.
     */
    private ImgUploadFragment imgUploadFragment;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;


    /**
     * Sent as Isyscode by requestDetail and as PlanID by submit. It stays null when the fragment
     * has no arguments.
     */
    private String planID;

    /**
     * The key used here must match the one onPrepare reads, or planID stays null.
     */
    public static GoodsPlanFinishAddFragment newInstance(String planID) {
        Bundle args = new Bundle();
        args.putString("object_id_key", planID);
        GoodsPlanFinishAddFragment newFragment = new GoodsPlanFinishAddFragment();
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("物料发放");

        // requestDetail runs from onCreateView and sends whatever planID holds at that moment, so
        // this read has to happen before the view is created.
        Bundle args = this.getArguments();
        if (args != null) {
            planID = args.getString("object_id_key");
        }


    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_finish_add, container, false);
        // Binding has to come first, because both init and requestDetail write to bound views.
        ButterKnife.bind(this, view);

        init();
        requestDetail();
        return view;
    }

    /**
     * The date shown is for display only: submit calls DateTimeUtil.getDate again and never reads
     * finishDateDateTv.
     */
    private void init() {
        //设置默认日期
        finishDateDateTv.setText(DateTimeUtil.getDate());


        //图片上传
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment manager is used so the upload fragment lives inside this fragment and
        // is placed in image_upload_fl. replace removes anything already in that container before
        // adding the new instance.
        FragmentTransaction ft = fragmentManager.beginTransaction();

        imgUploadFragment = ImgUploadFragment.newInstance();

        ft.replace(R.id.image_upload_fl, imgUploadFragment);
        ft.commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    public void requestDetail(){
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsPlanDetailQuery");

        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);

        // The handle is kept so onDestroyView can cancel the request if the view goes away first.
        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The anonymous TypeToken subclass captures the full generic type, so Gson builds
                // a JsonObjModel whose data is a GoodsPlanEntity rather than a raw map.
                Type type = new TypeToken<JsonObjModel<GoodsPlanEntity>>() {
                }.getType();

                JsonObjModel<GoodsPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the response reports failure, nothing is displayed and every row keeps its
                // layout default visibility.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Each of the seven items is handled the same way: a non-null, non-empty value is shown with
     * its unit suffix, and otherwise the whole row is set to GONE. For example, a ZL value of "3"
     * shows "3包", while null or "" hides zlLl. No row is ever made visible again here, so a hidden
     * row stays hidden for the life of this view.
     */
    private void setData(GoodsPlanEntity data){
        shopnameTv.setText(data.getShopName());
        depnameTv.setText(data.getDepName());
        operationManTv.setText(data.getOperationMan());//营运经理

        String zl = data.getZL();
        // The null test comes before equals, so a missing value never calls a method on null.
        if (zl != null && !zl.equals("")) {
            zlTv.setText(zl + "包");
        } else {
            zlLl.setVisibility(View.GONE);
        }

        String xYJShow = data.getXYJShow();
        if (xYJShow != null && !xYJShow.equals("")) {
            xyjshowTv.setText(xYJShow + "包");
        } else {
            xyjLl.setVisibility(View.GONE);
        }

        String kTShow = data.getKTShow();
        if (kTShow != null && !kTShow.equals("")) {
            ktshowTv.setText(kTShow + "包");
        } else {
            ktLl.setVisibility(View.GONE);
        }

        String daoQi = data.getDaoQi();
        if (daoQi != null && !daoQi.equals("")) {
            daoqiTv.setText(daoQi + "套");
        } else {
            daoqiLl.setVisibility(View.GONE);
        }

        String door = data.getDoor();
        if (door != null && !door.equals("")) {
            doorTv.setText(door + "套");
        } else {
            doorLl.setVisibility(View.GONE);
        }

        String zp = data.getZP();
        if (zp != null && !zp.equals("")) {
            zpTv.setText(zp + "顶");
        } else {
            zpLl.setVisibility(View.GONE);
        }

        String other = data.getOther();
        if (other != null && !other.equals("")) {
            otherTv.setText(other + "件");
        } else {
            otherLl.setVisibility(View.GONE);
        }
    }

    /**
     * Handles for the submit and detail requests, kept only so onDestroyView can cancel them.
     */
    private Callback.Cancelable post;

    private Callback.Cancelable detailPost;

    public void submit() {

        String finishDate = DateTimeUtil.getDate();//发放日期

        // All seven inputs are read and sent, including those in rows that setData hid.
        String zlNum = EditTextUtil.getText(zlNumEv);
        String daoqiNum = EditTextUtil.getText(daoqiNumEv);
        String xyjShowNum = EditTextUtil.getText(xyjshowNumEv);
        String ktShowNum = EditTextUtil.getText(ktshowNumEv);
        String doorNum = EditTextUtil.getText(doorNumEv);
        String zpNum = EditTextUtil.getText(zpNumEv);
        String otherNum = EditTextUtil.getText(otherNumEv);

        List<String> imgBase64List = imgUploadFragment.getImgBase64List();



        //提交
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsFinishAddOrModi");

        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", planID);
        params.addBodyParameter("ZLNum", zlNum);
        params.addBodyParameter("DaoQiNum", daoqiNum);
        params.addBodyParameter("XYJShowNum", xyjShowNum);
        params.addBodyParameter("KTShowNum", ktShowNum);
        params.addBodyParameter("DoorNum", doorNum);
        params.addBodyParameter("ZPNum", zpNum);
        params.addBodyParameter("OtherNum", otherNum);

        // Four Photo parameters are always sent. With two images, Photo0 and Photo1 carry the list
        // entries and Photo2 and Photo3 get an empty string. With more than four images, only the
        // first four are sent.
        int size = imgBase64List.size();
        try {
            for (int i = 0; i < 4; i++) {
                //需要提供4个图片参数，多余的给空字符串
                if (i <= size - 1) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On success this pops the back stack first and then notifies the listener, if one is set.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    FragmentUtil.popBackStack();

                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                // The server message is toasted whether or not the submission succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The submit and detail requests are cancelled so their handlers cannot pop the back stack,
        // toast or write to views after the views are gone.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
    }
}
