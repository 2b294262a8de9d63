/*
 * A screen for editing a recorded goods-finish entry: it shows the stored entry's shop,
 * department, operator and per-item quantities, lets the user change the quantities, and posts
 * them to a web service. The entry arrives as a serialized argument and is read in onPrepare;
 * onCreateView then binds the views and fills them from it, so the argument must be read before
 * the view is built. Submitting sends all seven quantities together with the entry's finish and
 * plan ids; on a successful reply the screen pops itself and reports success to its listener. The
 * pending request is kept so that onDestroyView can cancel it.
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
import cn.brimetec.amms.entity.form.GoodsFinishEntity;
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

public class GoodsPlanFinishEditFragment extends BaseTitleFragment {

    /**
     * Each item kind has a label, a quantity input and a row container; setData hides the
     * container when the entry has no value for that item.
     */
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.zl_tv)
    TextView          zlTv;
    @Bind(R.id.zl_num_ev)
    EditText          zlNumEv;
    @Bind(R.id.zl_ll)
    LinearLayout      zlLl;
    @Bind(R.id.xyjshow_tv)
    TextView          xyjshowTv;
    @Bind(R.id.xyjshow_num_ev)
    EditText          xyjshowNumEv;
    @Bind(R.id.xyj_ll)
    LinearLayout      xyjLl;
    @Bind(R.id.ktshow_tv)
    TextView          ktshowTv;
    @Bind(R.id.ktshow_num_ev)
    EditText          ktshowNumEv;
    @Bind(R.id.kt_ll)
    LinearLayout      ktLl;
    @Bind(R.id.daoqi_tv)
    TextView          daoqiTv;
    @Bind(R.id.daoqi_num_ev)
    EditText          daoqiNumEv;
    @Bind(R.id.daoqi_ll)
    LinearLayout      daoqiLl;
    @Bind(R.id.door_tv)
    TextView          doorTv;
    @Bind(R.id.door_num_ev)
    EditText          doorNumEv;
    @Bind(R.id.door_ll)
    LinearLayout      doorLl;
    @Bind(R.id.zp_tv)
    TextView          zpTv;
    @Bind(R.id.zp_num_ev)
    EditText          zpNumEv;
    @Bind(R.id.zp_ll)
    LinearLayout      zpLl;
    @Bind(R.id.other_tv)
    TextView          otherTv;
    @Bind(R.id.other_num_ev)
    EditText          otherNumEv;
    @Bind(R.id.other_ll)
    LinearLayout      otherLl;
    @Bind(R.id.depname_tv)
    TextView          depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView          operationManTv;

    /**
     * The entry being edited; it is set only in onPrepare, and setData and submit both dereference
     * it.
     */
    private GoodsFinishEntity goodsFinishEntity;
    /**
     * Handle of the in-flight submit request, kept so onDestroyView can cancel it; each new submit
     * overwrites it.
     */
    private Callback.Cancelable post;

    /**
     * Stores the entry in the arguments bundle under the same key that onPrepare reads, so it
     * survives fragment recreation like any other argument.
     */
    public static GoodsPlanFinishEditFragment newInstance(GoodsFinishEntity goodsPlanEntity) {
        Bundle args = new Bundle();
        args.putSerializable("object_key",goodsPlanEntity);
        GoodsPlanFinishEditFragment fragment = new GoodsPlanFinishEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("发放完成修改");
        Bundle arguments = getArguments();
        // With no arguments the entry stays null and the later setData call would fail on its
        // first access.
        if (arguments!=null){
            goodsFinishEntity = (GoodsFinishEntity) arguments.getSerializable("object_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with the add-finish screen; binding must come before init and
        // setData because both write to the bound views.
        View inflate = inflater.inflate(R.layout.fragment_goods_finish_add, container, false);
        ButterKnife.bind(this, inflate);
        init();
        setData();
        return inflate;
    }

    /**
     * Shows today's date as the finish date; the entry's own date is not displayed.
     */
    private void init() {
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
     * Each item follows one pattern: an empty or null item value hides its whole row, otherwise
     * the label gets the value plus a unit suffix and the input gets the stored count. For
     * example, if getZL returns "3", the label reads "3" followed by the unit and the input is
     * filled from getZLNum; if it returns "", the row disappears.
     */
    private void setData(){
        shopnameTv.setText(goodsFinishEntity.getShopName());
        depnameTv.setText(goodsFinishEntity.getDepName());
        operationManTv.setText(goodsFinishEntity.getOperationMan());

        String zl = goodsFinishEntity.getZL();
        // Both null and the empty string count as missing, so an entry may carry either for an
        // item it lacks.
        if (zl==null || zl.equals("")){
            zlLl.setVisibility(View.GONE);
        }else{
            zlTv.setText(zl+"包");
            zlNumEv.setText(goodsFinishEntity.getZLNum());
        }

        String xyjShow = goodsFinishEntity.getXYJShow();
        if (xyjShow==null || xyjShow.equals("")){
            xyjLl.setVisibility(View.GONE);
        }else{
            xyjshowTv.setText(xyjShow+"包");
            xyjshowNumEv.setText(goodsFinishEntity.getXYJShowNum());
        }

        String ktShow = goodsFinishEntity.getKTShow();
        if (ktShow==null || ktShow.equals("")){
            ktLl.setVisibility(View.GONE);
        }else{
            ktshowTv.setText(ktShow+"包");
            ktshowNumEv.setText(goodsFinishEntity.getKTShowNum());
        }

        String daoQi = goodsFinishEntity.getDaoQi();
        if (daoQi==null || daoQi.equals("")){
            daoqiLl.setVisibility(View.GONE);
        }else{
            // This item and the next share one unit suffix, while the first three items share a
            // different one; the suffix is only display text and is not sent back.
            daoqiTv.setText(daoQi+"套");
            daoqiNumEv.setText(goodsFinishEntity.getDaoQiNum());
        }

        String door = goodsFinishEntity.getDoor();
        if (door==null || door.equals("")){
            doorLl.setVisibility(View.GONE);
        }else{
            doorTv.setText(door+"套");
            doorNumEv.setText(goodsFinishEntity.getDoorNum());
        }

        String zp = goodsFinishEntity.getZP();
        if (zp==null || zp.equals("")){
            zpLl.setVisibility(View.GONE);
        }else{
            zpTv.setText(zp+"顶");
            zpNumEv.setText(goodsFinishEntity.getZPNum());
        }

        String other = goodsFinishEntity.getOther();
        if (other==null || other.equals("")){
            otherLl.setVisibility(View.GONE);
        }else{
            otherTv.setText(other+"件");
            otherNumEv.setText(goodsFinishEntity.getOtherNum());
        }

        // The entry's photo data is handed to a child fragment placed in image_upload_fl, which
        // owns its display.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(goodsFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this,showFragment,R.id.image_upload_fl);
    }

    /**
     * Reads every quantity input, including ones in hidden rows, so items the entry lacks are
     * still sent, with whatever EditTextUtil returns for an input that was never filled.
     */
    public void submit() {
        //时间
        String finishDate = DateTimeUtil.getDate();

        String zlNum = EditTextUtil.getText(zlNumEv);

        String daoqiNum = EditTextUtil.getText(daoqiNumEv);

        String xyjShowNum = EditTextUtil.getText(xyjshowNumEv);

        String ktShowNum = EditTextUtil.getText(ktshowNumEv);

        String doorNum = EditTextUtil.getText(doorNumEv);

        String zpNum = EditTextUtil.getText(zpNumEv);

        String otherNum = EditTextUtil.getText(otherNumEv);

        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsFinishAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The entry's finish id is sent under this key, which lets the add-or-modify service treat
        // the call as an update of this entry; PlanID ties it to its plan.
        params.addBodyParameter("Isyscode", goodsFinishEntity.getFinishID());
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", goodsFinishEntity.getPlanID());
        params.addBodyParameter("ZLNum", zlNum);
        params.addBodyParameter("DaoQiNum", daoqiNum);
        params.addBodyParameter("XYJShowNum", xyjShowNum);
        params.addBodyParameter("KTShowNum", ktShowNum);
        params.addBodyParameter("DoorNum", doorNum);
        params.addBodyParameter("ZPNum", zpNum);
        params.addBodyParameter("OtherNum", otherNum);

        params.addBodyParameter("Photo0", "");
        params.addBodyParameter("Photo1", "");
        params.addBodyParameter("Photo2", "");
        params.addBodyParameter("Photo3", "");
        // MProgressCallback is given the hosting activity, and onSuccess calls its super first so
        // the base class can handle its own part before the reply is parsed.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // Only a reply flagged as successful closes the screen and notifies the listener;
                // a failed reply leaves the form open for another attempt.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                // The server message is shown in both cases, so the user sees the reason for a
                // failure as well as a success notice.
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so a callback arriving afterwards must not touch
        // views; cancelling the pending request right after stops the success handler from popping
        // the back stack once this view is gone.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
