/*
 * Screen for recording that a material plan has been handed out: it shows the plan's details,
 * takes fifteen counts and up to four photos, and posts them to the server. newInstance stores the
 * plan id in the arguments and onPrepare reads it back into planID. onCreateView inflates the
 * data-binding layout, binds the view fields, shows today's date, adds an image upload child
 * fragment and starts the detail query, whose reply is written into the binding. The submit button
 * reads the fields and photos and posts them; on success the screen pops itself off the back stack
 * and notifies its listener, and onDestroyView cancels any requests still pending.
 */
package cn.brimetec.ammssh.ui.form;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.GoodsPlanFinishAddBinding;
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
import cn.brimetec.ammssh.entity.form.GoodsPlanEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 物料发放完成填报
 */
public class GoodsPlanFinishAddFragment extends BaseTitleFragment {
    /**
     * Stays null if the fragment has no arguments; requestDetail and submit both send it as it
     * stands.
     */
    private String planID;//物料计划ID，查询明细时作为Isyscode提交

    /**
     * Created in onCreateView; the detail callback writes the plan into it, and the layout shows
     * the plan from there.
     */
    private GoodsPlanFinishAddBinding binding;

    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.cwhc_num_et)
    EditText cwhcNumEt;
    @Bind(R.id.cwzy_num_et)
    EditText cwzyNumEt;
    @Bind(R.id.xdzy_num_et)
    EditText xdzyNumEt;
    @Bind(R.id.xdhc_num_et)
    EditText xdhcNumEt;
    @Bind(R.id.yzxlp_num_et)
    EditText yzxlpNumEt;
    @Bind(R.id.yzxjsp_num_et)
    EditText yzxjspNumEt;
    @Bind(R.id.rsqlp_num_et)
    EditText rsqlpNumEt;
    @Bind(R.id.rsqjsp_num_et)
    EditText rsqjspNumEt;
    @Bind(R.id.ljlp_num_et)
    EditText ljlpNumEt;
    @Bind(R.id.ljjsp_num_et)
    EditText ljjspNumEt;
    @Bind(R.id.cglp_num_et)
    EditText cglpNumEt;
    @Bind(R.id.cgjsp_num_et)
    EditText cgjspNumEt;
    @Bind(R.id.door_num_et)
    EditText doorNumEt;
    /**
     * Declared as a TextView rather than an EditText; the binder casts the view to this type.
     */
    @Bind(R.id.flag_num_et)
    TextView flagNumEt;
    @Bind(R.id.zp_num_et)
    EditText zpNumEt;

    /**
     * Handles for the running submit and detail requests, kept so that onDestroyView can cancel
     * them.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable detailPost;

    /**
     * Child fragment that collects the photos; submit reads its base64 list, so init must have run
     * before a submit.
     */
    private ImgUploadFragment imgUploadFragment;

    public static GoodsPlanFinishAddFragment newInstance(String planID) {
        Bundle args = new Bundle();
        // The id is carried in the arguments Bundle under object_id_key, the key onPrepare reads
        // it back with.
        args.putString("object_id_key", planID);
        GoodsPlanFinishAddFragment fragment = new GoodsPlanFinishAddFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("物料发放");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments this step is skipped and planID keeps its previous value.
            planID = arguments.getString("object_id_key");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataBindingUtil returns the binding object; ButterKnife then binds to the same root, so
        // both work on one view tree.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_finish_add_sh, container, false);
        View view = binding.getRoot();
        // Has to come before init, which writes the date into finishDateDateTv.
        ButterKnife.bind(this, view);
        init();
        // The query sends whatever planID holds at this point.
        requestDetail();
        return view;
    }

    private void init() {
        //当前日期
        finishDateDateTv.setText(DateTimeUtil.getDate());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        // replace puts the upload fragment into image_upload_fl, and commit schedules the
        // transaction instead of running it at once.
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


    //物料计划明细查询
    public void requestDetail(){
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsPlanDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);
        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the full generic type JsonObjModel<GoodsPlanEntity>, so Gson
                // builds the nested plan object and not a plain map.
                Type type = new TypeToken<JsonObjModel<GoodsPlanEntity>>() {
                }.getType();
                JsonObjModel<GoodsPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // When the reply is not a success, the screen shows nothing and no message
                // appears.
                if (jsonObjModel.isSuccess()) {
                    binding.setPlan(jsonObjModel.getData());
                }
            }
        });
    }

    //提交
    public void submit() {
        //完成时间
        String finishDate = DateTimeUtil.getDate();
        // The finishDate above is the current date read again at submit time, not the text shown
        // in finishDateDateTv.
        String CWHCNum = EditTextUtil.getText(cwhcNumEt);
        String CWZYNum = EditTextUtil.getText(cwzyNumEt);
        String XDZYNum = EditTextUtil.getText(xdzyNumEt);
        String XDHCNum = EditTextUtil.getText(xdhcNumEt);
        String YZXLPNum = EditTextUtil.getText(yzxlpNumEt);
        String YZXJSPNum = EditTextUtil.getText(yzxjspNumEt);
        String RSQLPNum = EditTextUtil.getText(rsqlpNumEt);
        String RSQJSPNum = EditTextUtil.getText(rsqjspNumEt);
        String LJLPNum = EditTextUtil.getText(ljlpNumEt);
        String LJJSPNum = EditTextUtil.getText(ljjspNumEt);
        String CGLPNum = EditTextUtil.getText(cglpNumEt);
        String CGJSPNum = EditTextUtil.getText(cgjspNumEt);
        String DoorNum = EditTextUtil.getText(doorNumEt);
        String FlagNum = EditTextUtil.getText(flagNumEt);
        String ZPNum = EditTextUtil.getText(zpNumEt);
        // The list comes from the child fragment that init added.
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();

        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsFinishAddOrModiSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is always sent empty from this screen, while the plan id goes in PlanID.
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", planID);
        params.addBodyParameter("CWHCNum", CWHCNum);
        params.addBodyParameter("CWZYNum", CWZYNum);
        params.addBodyParameter("XDZYNum", XDZYNum);
        params.addBodyParameter("XDHCNum", XDHCNum);
        params.addBodyParameter("YZXLPNum", YZXLPNum);
        params.addBodyParameter("YZXJSPNum", YZXJSPNum);
        params.addBodyParameter("RSQLPNum", RSQLPNum);
        params.addBodyParameter("RSQJSPNum", RSQJSPNum);
        params.addBodyParameter("LJLPNum", LJLPNum);
        params.addBodyParameter("LJJSPNum", LJJSPNum);
        params.addBodyParameter("CGLPNum", CGLPNum);
        params.addBodyParameter("CGJSPNum", CGJSPNum);
        params.addBodyParameter("DoorNum", DoorNum);
        params.addBodyParameter("FlagNum", FlagNum);
        params.addBodyParameter("ZPNum", ZPNum);
        // OtherNum has no input field and is always sent as 0.
        params.addBodyParameter("OtherNum", "0");

        //图片固定提交4个位置，没有图片的位置提交空串
        int size = imgBase64List.size();
        try {
            for (int i = 0; i < 4; i++) {
                // The test size - 1 >= i means i < size: with two images, Photo0 and Photo1 carry
                // them and Photo2 and Photo3 are empty strings; images after the fourth are not
                // sent.
                String picPath = size - 1 >= i ? imgBase64List.get(i) : "";
                params.addBodyParameter("Photo" + i, picPath);
            }
        } catch (Exception e) {
            // Any exception while adding the photos is only printed, and the request is still
            // posted with the fields added so far.
            e.printStackTrace();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // Popping the screen and notifying the listener happen only on success.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null)
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                }
                // The server's message is shown after both successful and failed submits.
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null through the generated binder.
        ButterKnife.unbind(this);
        // Cancels a pending submit or detail query when the view goes away.
        if (post != null && !post.isCancelled()) {
            // post stays null until the first submit, which is why it needs the null check.
            post.cancel();
        }
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
    }
}
