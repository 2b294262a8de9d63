/*
 * Shows one completed promotion record. It posts the record id and the user's person id to the
 * server's detail query, then fills ten labels and an image child fragment from the returned
 * entity. The entity is kept in a field that the menu button hands to an edit screen, so that
 * button does nothing until a detail request has succeeded. The request is sent from onCreateView,
 * and again from onPrepare when isBack is true. Any pending request is cancelled in onDestroyView.
 */
package cn.brimetec.amms.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.prom.PromFinshEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 促销完成详情
 */
public class PromFinishDetailFragment extends BaseTitleFragment  implements MenuItem.OnMenuItemClickListener{

    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.plan_fee_tv)
    TextView planFeeTv;
    @Bind(R.id.fee_tv)
    TextView feeTv;
    @Bind(R.id.plan_sale_num_tv)
    TextView planSaleNumTv;
    @Bind(R.id.sale_num_tv)
    TextView saleNumTv;
    @Bind(R.id.plan_sale_tatol_tv)
    TextView planSaleTatolTv;
    @Bind(R.id.sale_tatol_tv)
    TextView saleTatolTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    /**
     * Handle of the latest detail request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    //传过来的id值
    private String finishId;
    /**
     * Null until a detail response succeeds. onMenuItemClick checks it for null, while setData
     * reads it without a check.
     */
    private PromFinshEntity promFinshEntity;

    public PromFinishDetailFragment() {
    }


    /**
     * Stores the id under object_id_key, the key onPrepare reads back.
     */
    public static PromFinishDetailFragment newInstance(String finishId) {
        Bundle args = new Bundle();
        args.putString("object_id_key",finishId);
        PromFinishDetailFragment fragment = new PromFinishDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void  onPrepare(boolean isBack) {
        // Only this method sets finishId from the arguments, so the id that requestDetail posts
        // depends on it having run.
        super.onPrepare(isBack);
        setTitle("促销完成详情");
        Bundle bundle = getArguments();
        if (bundle != null) {
            finishId = bundle.getString("object_id_key");
        }
        if (isBack) {
            requestDetail();
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before requestDetail because its success handler writes into them.
        View view = inflater.inflate(R.layout.fragment_prom_finish_detail, container, false);
        ButterKnife.bind(this, view);
        requestDetail();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds a single edit button after the base menu items.
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Group, item id and order are all 0; clicks are routed through the listener set below,
        // not by id.
        MenuItem mnu= menu.add(0, 0, 0, "标记");
        mnu.setIcon(R.mipmap.ic_menu_edit);

        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (promFinshEntity != null) {
            FragmentUtil.addFrament(PromPlanFinishEditFragment.newInstance(promFinshEntity), true);
        }
        // Returning false leaves the click unconsumed.
        return false;
    }

    /**
     * 请求详细
     */
    public void requestDetail() {
        // The record id is posted under the parameter name Isyscode, next to the current PersonID.
        String path = HttpPath.getPath("ZDShopSaleInfoWS.asmx/ShopSaleFinishInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The TypeToken keeps the generic argument, so Gson builds a PromFinshEntity
                // inside the wrapper.
                Type type = new TypeToken<JsonObjModel<PromFinshEntity>>() {
                }.getType();
                JsonObjModel<PromFinshEntity> jsonObjModel = (JsonObjModel) GsonUtil.GsonToBean(result, type);
                // On failure nothing is shown, and promFinshEntity keeps any earlier value.
                if (jsonObjModel.isSuccess()) {
                    promFinshEntity = jsonObjModel.getData();
                    setData();
                }
            }
        });
    }

    private void setData() {
        // Fee and sale-total amounts get the 元 suffix; sale counts and the finish date are set as
        // returned.
        String yuan = "元";
        shopnameTv.setText(promFinshEntity.getShopName());
        depnameTv.setText(promFinshEntity.getDepName());
        operationManTv.setText(promFinshEntity.getOperationMan());
        feeTv.setText(promFinshEntity.getFee() + yuan);
        saleNumTv.setText(promFinshEntity.getSaleNum());
        planFeeTv.setText(promFinshEntity.getPlanFee() + yuan);
        planSaleNumTv.setText(promFinshEntity.getPlanSaleNum());
        planSaleTatolTv.setText(promFinshEntity.getPlanSaleTatol() + yuan);
        finishDateDateTv.setText(promFinshEntity.getFinishDate());
        saleTatolTv.setText(promFinshEntity.getSaleTatol() + yuan);
        // Each successful fetch creates a new image child fragment from the entity's photo value
        // and places it in image_show_fl.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(promFinshEntity.getPhoto());
        FragmentUtil.setChildFragment(this,showFragment, R.id.image_show_fl);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The pending request is cancelled after the views are unbound, because its success
        // handler writes to those views.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
