/*
 * Loads one record by its id from a web service and shows it as a read-only detail page with an
 * edit action. The record id comes in through newInstance's arguments and is read back in
 * onPrepare; requestDetail then posts it, together with the current person id, to the
 * ShopFormGoodsFinishDetailQuery endpoint. A successful JSON reply is parsed into a
 * GoodsFinishEntity and handed to setData, which fills the bound text views, hides rows whose item
 * name is empty and places a child image-show fragment. The loaded entity is kept so the menu
 * action can open GoodsPlanFinishEditFragment with it, and until a reply arrives that action does
 * nothing. The pending request is cancelled when the view is destroyed.
 */
package cn.brimetec.amms.ui.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.form.GoodsFinishEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 发放完成详情
 */

public class GoodsFinishDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.zl_tv)
    TextView zlTv;
    @Bind(R.id.zl_num_tv)
    TextView zlNumTv;
    @Bind(R.id.zl_ll)
    LinearLayout zlLl;
    @Bind(R.id.xyjshow_tv)
    TextView xyjshowTv;
    @Bind(R.id.xyjshow_num_tv)
    TextView xyjshowNumTv;
    @Bind(R.id.xyj_ll)
    LinearLayout xyjLl;
    @Bind(R.id.ktshow_tv)
    TextView ktshowTv;
    @Bind(R.id.ktshow_num_tv)
    TextView ktshowNumTv;
    @Bind(R.id.kt_ll)
    LinearLayout ktLl;
    @Bind(R.id.daoqi_tv)
    TextView daoqiTv;
    @Bind(R.id.daoqi_num_tv)
    TextView daoqiNumTv;
    @Bind(R.id.daoqi_ll)
    LinearLayout daoqiLl;
    @Bind(R.id.door_tv)
    TextView doorTv;
    @Bind(R.id.door_num_tv)
    TextView doorNumTv;
    @Bind(R.id.door_ll)
    LinearLayout doorLl;
    @Bind(R.id.zp_tv)
    TextView zpTv;
    @Bind(R.id.zp_num_tv)
    TextView zpNumTv;
    @Bind(R.id.zp_ll)
    LinearLayout zpLl;
    @Bind(R.id.other_tv)
    TextView otherTv;
    @Bind(R.id.other_num_tv)
    TextView otherNumTv;
    @Bind(R.id.other_ll)
    LinearLayout otherLl;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    /**
     * Record id taken from the "object_id_key" argument and sent as the Isyscode body parameter;
     * it stays null until onPrepare reads it.
     */
    private String finishId;
    private ImgUploadFragment imgUploadFragment;
    /**
     * Handle of the latest detail request, kept so it can be cancelled before a new request is
     * made and in onDestroyView.
     */
    private Callback.Cancelable post;
    /**
     * Last entity shown by setData; it stays null until a successful reply arrives, and
     * onMenuItemClick checks exactly that.
     */
    private GoodsFinishEntity goodsFinishEntity;


    /**
     * Stores the id under "object_id_key", the same key onPrepare reads, so the two strings must
     * change together.
     */
    public static GoodsFinishDetailFragment newInstance(String obj_id) {
        Bundle args = new Bundle();
        args.putString("object_id_key", obj_id);
        GoodsFinishDetailFragment fragment = new GoodsFinishDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the id back from the arguments on each call and loads the detail only on the first
     * preparation; a missing arguments bundle leaves finishId as it was.
     */
    @Override
    public void onPrepare(boolean isFirst) {
        super.onPrepare(isFirst);
        setTitle("发放完成详情");

        Bundle arguments = getArguments();
        if (arguments != null) {
            finishId = arguments.getString("object_id_key");
        }
        if(isFirst){
            requestDetail();
        }
    }

    /**
     * Inflates the layout and binds the annotated fields before requesting data, because setData
     * writes to those fields when the reply comes in.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_goods_finish_detail, container, false);
        ButterKnife.bind(this, view);
        requestDetail();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    /**
     * Adds one item with no id or group, labelled "标记", shown in the action bar when there is
     * room; this fragment is its click listener, so the click arrives in onMenuItemClick rather
     * than through an id lookup.
     */
    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "标记");
        mnu.setIcon(R.mipmap.ic_menu_edit);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    /**
     * Opens the edit fragment only once a detail has been loaded; returning false leaves the click
     * unconsumed, so the normal menu handling can still run.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if(goodsFinishEntity!=null){
            FragmentUtil.addFrament(GoodsPlanFinishEditFragment.newInstance(goodsFinishEntity),true);
        }
        return false;
    }

    //请求详细数据的接口
    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsFinishDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        // The progress callback is tied to the host activity. An earlier request still pending is
        // cancelled first, so only the latest one is left for onDestroyView to cancel.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String jsonObjStr) {
                super.onSuccess(jsonObjStr);
                // The anonymous TypeToken subclass captures the full generic type
                // JsonObjModel<GoodsFinishEntity>, which Gson needs in order to build the nested
                // data as a GoodsFinishEntity.
                Type type = new TypeToken<JsonObjModel<GoodsFinishEntity>>() {
                }.getType();
                JsonObjModel<GoodsFinishEntity> jsonObjModel = GsonUtil.GsonToBean(jsonObjStr, type);
                // When the reply reports failure, setData is skipped and the views keep whatever
                // they already showed.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    //设置数据
    private void setData(GoodsFinishEntity goodsFinishEntity) {

        // Stored before the views are filled, which makes the edit action available for this
        // record.
        this.goodsFinishEntity = goodsFinishEntity;
        shopnameTv.setText(goodsFinishEntity.getShopName());
        depnameTv.setText(goodsFinishEntity.getDepName());
        operationManTv.setText(goodsFinishEntity.getOperationMan());
        finishDateDateTv.setText(goodsFinishEntity.getFinishDate());

        //zl
        String zl = goodsFinishEntity.getZL();
        // Each optional item follows the same rule: a null or empty name hides the whole row, and
        // otherwise the name and the count each get the unit suffix. For example, a name "A" with
        // count 3 shows "A包" and "3包", while a name "" hides zlLl and leaves its text views
        // untouched.
        if(zl==null||zl.equals("")){
            zlLl.setVisibility(View.GONE);
        }else {
            zlTv.setText(zl+"包");
            zlNumTv.setText(goodsFinishEntity.getZLNum() + "包");
        }

        //xyj
        String xyjShow = goodsFinishEntity.getXYJShow();
        if(xyjShow==null||xyjShow.equals("")){
            xyjLl.setVisibility(View.GONE);
        }else {
            xyjshowTv.setText(xyjShow+"包");
            xyjshowNumTv.setText(goodsFinishEntity.getXYJShowNum() + "包");
        }

        //ktshow
        String ktShow = goodsFinishEntity.getKTShow();
        if(ktShow==null||ktShow.equals("")){
            ktLl.setVisibility(View.GONE);
        }else {
            ktshowTv.setText(ktShow+"包");
            ktshowNumTv.setText(goodsFinishEntity.getKTShowNum() + "包");
        }

        //dao qi
        String daoQi = goodsFinishEntity.getDaoQi();
        if(daoQi==null||daoQi.equals("")){
            daoqiLl.setVisibility(View.GONE);
        }else {
            // This row and the next use the suffix 套; the row after them uses 顶 and the last one
            // 件.
            daoqiTv.setText(daoQi+"套");
            daoqiNumTv.setText(goodsFinishEntity.getDaoQiNum() + "套");
        }

        //door
        String door = goodsFinishEntity.getDoor();
        if(door==null||door.equals("")){
            doorLl.setVisibility(View.GONE);
        }else {
            doorTv.setText(door+"套");
            doorNumTv.setText(goodsFinishEntity.getDoorNum() + "套");
        }

        //ZP
        String zp = goodsFinishEntity.getZP();
        if(zp==null||zp.equals("")){
            zpLl.setVisibility(View.GONE);
        }else {
            zpTv.setText(zp+"顶");
            zpNumTv.setText(goodsFinishEntity.getZPNum() + "顶");
        }

        //other
        String other = goodsFinishEntity.getOther();
        if(other==null||other.equals("")){
            otherLl.setVisibility(View.GONE);
        }else {
            otherTv.setText(other+"件");
            otherNumTv.setText(goodsFinishEntity.getOtherNum() + "件");
        }


        // The photo value is passed to a new ImgUploadShowFragment, which is placed as a child in
        // image_show_fl, so each call to setData creates a fresh instance for that container.
        ImgUploadShowFragment imgUploadShowFragment = ImgUploadShowFragment.newInstance(goodsFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this, imgUploadShowFragment, R.id.image_show_fl);

    }

    /**
     * Unbinding nulls the view fields, so the pending request is cancelled here as well; otherwise
     * a reply arriving later would reach setData after those fields are gone.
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
