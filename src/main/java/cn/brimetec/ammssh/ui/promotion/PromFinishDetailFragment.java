/*
 * Shows the detail of one promotion-finish record fetched from the server by its id, and adds a
 * menu button that hands the loaded record to PromPlanFinishEditFragment. newInstance stores the
 * id in the arguments, onPrepare copies it into finishId, and requestDetail posts it. The success
 * callback keeps the parsed entity, and setData copies its fields into the bound views and puts
 * its photo into a child image fragment. The entity stays null until a reply succeeds, and that
 * null check gates the menu action. onDestroyView unbinds the views and cancels the pending
 * request.
 */
package cn.brimetec.ammssh.ui.promotion;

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
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.prom.PromFinshEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromFinishDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {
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
     * Handle of the latest detail request. Each requestDetail call overwrites it, so onDestroyView
     * can cancel only the most recent one.
     */
    private Callback.Cancelable post;
    private String finishId;
    /**
     * Null until a successful reply arrives. onMenuItemClick checks it before opening the edit
     * screen.
     */
    private PromFinshEntity promFinshEntity;

    public static PromFinishDetailFragment newInstance(String finishId) {
        Bundle args = new Bundle();
        // onPrepare reads back the same key. Changing it on one side only leaves finishId null.
        args.putString("object_id_key", finishId);
        PromFinishDetailFragment fragment = new PromFinishDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("促销完成详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            finishId = arguments.getString("object_id_key");
        }
        // When isBack is true the record is fetched again, in addition to the request that
        // onCreateView makes.
        if (isBack) {
            requestDetail();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prom_finish_detail, container, false);
        ButterKnife.bind(this, view);
        // The request sends finishId as it stands at this moment. It has been read from the
        // arguments only if onPrepare ran first.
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

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // A tap before the detail has loaded does nothing, since there is no entity to pass on.
        if (promFinshEntity != null) {
            FragmentUtil.addFrament(PromPlanFinishEditFragment.newInstance(promFinshEntity), true);
        }
        return false;
    }

    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "标记");
        mnu.setIcon(R.mipmap.ic_menu_edit);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopSaleInfoWSSH.asmx/ShopSaleFinishInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<PromFinshEntity>>() {
                }.getType();
                JsonObjModel<PromFinshEntity> jsonObjModel = (JsonObjModel<PromFinshEntity>) GsonUtil.GsonToBean(result, type);
                // A reply that parses but is not marked successful leaves the previous entity and
                // views untouched, and no message is shown.
                if (jsonObjModel.isSuccess()) {
                    promFinshEntity = jsonObjModel.getData();
                    setData();
                }
            }
        });
    }

    private void setData() {
        // Money fields get the currency suffix appended, so a fee of "1200" is shown as "1200元".
        // Counts, names and the date are shown as received.
        String unit = "元";
        shopnameTv.setText(promFinshEntity.getShopName());
        depnameTv.setText(promFinshEntity.getDepName());
        operationManTv.setText(promFinshEntity.getOperationMan());
        feeTv.setText(promFinshEntity.getFee() + unit);
        saleNumTv.setText(promFinshEntity.getSaleNum());
        planFeeTv.setText(promFinshEntity.getPlanFee() + unit);
        planSaleNumTv.setText(promFinshEntity.getPlanSaleNum());
        planSaleTatolTv.setText(promFinshEntity.getPlanSaleTatol() + unit);
        finishDateDateTv.setText(promFinshEntity.getFinishDate());
        saleTatolTv.setText(promFinshEntity.getSaleTatol() + unit);
        // Every render creates a fresh image fragment from the entity's photo value and places it
        // in image_show_fl.
        ImgUploadShowFragment showFragment= ImgUploadShowFragment.newInstance(promFinshEntity.getPhoto());
        FragmentUtil.setChildFragment(this,showFragment,R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling matters because setData writes to views that ButterKnife.unbind has just set
        // to null.
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
