/*
 * Edits a goods distribution finish record and posts the changes to a web service. newInstance
 * places the record in the arguments, and onPrepare reads it back. onCreateView inflates a
 * data-binding layout, hands the record to that layout, binds the view fields through ButterKnife
 * and embeds an image fragment for the record's photo. A click on submit gathers the text of every
 * field and posts it with the record's ids. When the response reports success, the fragment pops
 * itself off the back stack and reports success to its listener. onDestroyView unbinds the views
 * and cancels the request if it is still pending.
 */
package cn.brimetec.ammssh.ui.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.GoodsPlanFinishEditBinding;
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
import cn.brimetec.ammssh.entity.form.GoodsFinishEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 物品发放完成  修改fragment
 */

public class GoodsPlanFinishEditFragment extends BaseTitleFragment {
    /**
     * The record is read from the arguments. It supplies the layout's binding, the photo value and
     * the FinishID and PlanID sent on submit.
     */
    private GoodsFinishEntity goodsFinishEntity;
    private GoodsPlanFinishEditBinding binding;

    /**
     * "object_key" must match the key read in onPrepare.
     */
    public static GoodsPlanFinishEditFragment newInstance(GoodsFinishEntity goodsPlanEntity) {
        Bundle args = new Bundle();
        args.putSerializable("object_key", goodsPlanEntity);
        GoodsPlanFinishEditFragment fragment = new GoodsPlanFinishEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onPrepare(boolean fromBack) {
        super.onPrepare(fromBack);
        setTitle("发放完成修改");
        Bundle args = getArguments();
        // Without arguments the field stays null, and setData then dereferences it, so the
        // fragment has to be created through newInstance.
        if (args != null) {
            goodsFinishEntity = (GoodsFinishEntity) args.getSerializable("object_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_finish_edit_sh, container, false);
        View view = binding.getRoot();
        // Binding must come after inflation and before any submit, because submit reads every
        // bound field.
        ButterKnife.bind(this, view);
        setData();
        return view;
    }

    private void setData() {
        // The record reaches the views through the generated binding class, not through the
        // ButterKnife fields.
        binding.setEntity(goodsFinishEntity);
        ImgUploadShowFragment fragment = ImgUploadShowFragment.newInstance(goodsFinishEntity.getPhoto());
        // The photo display is a separate child fragment placed in the image_show_fl container.
        FragmentUtil.setChildFragment(this, fragment, R.id.image_show_fl);
    }
    @Bind(R.id.finishDate_date_tv)TextView finishDateDateTv;
    @Bind(R.id.cwhc_num_et)EditText cwhcNumEt;
    @Bind(R.id.cwzy_num_et)EditText cwzyNumEt;
    @Bind(R.id.xdzy_num_et)EditText xdzyNumEt;
    @Bind(R.id.xdhc_num_et)EditText xdhcNumEt;
    @Bind(R.id.yzxlp_num_et)EditText yzxlpNumEt;
    @Bind(R.id.yzxjsp_num_et)EditText yzxjspNumEt;
    @Bind(R.id.rsqlp_num_et)EditText rsqlpNumEt;
    @Bind(R.id.rsqjsp_num_et)EditText rsqjspNumEt;
    @Bind(R.id.ljlp_num_et)EditText ljlpNumEt;
    @Bind(R.id.ljjsp_num_et)EditText ljjspNumEt;
    @Bind(R.id.cglp_num_et)EditText cglpNumEt;
    @Bind(R.id.cgjsp_num_et)EditText cgjspNumEt;
    @Bind(R.id.door_num_et)EditText doorNumEt;
    @Bind(R.id.flag_num_et)TextView flagNumEt;
    @Bind(R.id.zp_num_et)EditText zpNumEt;
    /**
     * The handler only forwards to submit(), so submit() can also be called directly.
     */
    @OnClick(R.id.submit_btn)
    public void onSubmitClck(){
        submit();
    }
    public void submit(){
        // The finish date sent is the value shown in finishDateDateTv.
        String finishDate = EditTextUtil.getText(finishDateDateTv);// 完成日期
        // Each count goes to the server as the text EditTextUtil returns; nothing here parses it
        // or checks its range.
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

        // 提交服务器
        String url = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsFinishAddOrModiSH");
        RequestParams params = HttpUtil.params(url);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The record's FinishID travels in the Isyscode parameter, and the record's PlanID travels
        // in PlanID.
        params.addBodyParameter("Isyscode", goodsFinishEntity.getFinishID());
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", goodsFinishEntity.getPlanID());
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
        // OtherNum has no field on this screen and is always sent as "0".
        params.addBodyParameter("OtherNum", "0");
        // The loop sends Photo0 through Photo3, each as an empty string.
        for (int i = 0; i < 4; i++) {
            params.addBodyParameter("Photo"+i, "");
        }
        // The request handle is kept in post so that onDestroyView can cancel a request still in
        // flight.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                // The parent callback runs first, before the response is parsed.
                super.onSuccess(result);
                // TypeToken gives the runtime Type that GsonUtil needs to build a JsonBaseModel
                // from the response string.
                Type typeBean = new TypeToken<JsonBaseModel>() {}.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, typeBean);
                // Only a successful result closes the screen and notifies the listener; the
                // listener is optional and is skipped when it is null.
                if(jsonBaseModel.isSuccess()){
                    FragmentUtil.popBackStack();
                    if(onFragmentListener != null){
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                // The server's message is shown as a toast whether or not the result was
                // successful.
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }
    /**
     * The field is null until submit() runs for the first time.
     */
    private Callback.Cancelable post;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // If submit was never called, post is null and nothing is cancelled; a request already
        // cancelled is not cancelled a second time.
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
