/*
 * Shows one goods-distribution completion record and offers a menu action that opens the add
 * screen for the plan the record belongs to. The finish id given to newInstance is read in
 * onPrepare and sent with the person id in a detail POST from onCreateView. A successful reply
 * stores the entity and fills the shop, department, operator and finish-date views plus a photo
 * child fragment. onMenuItemClick depends on that stored entity, so the menu item does nothing
 * until the reply has arrived. onDestroyView cancels a request that is still pending.
 */
package cn.brimetec.amms.uidq.form;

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
 * 物资发放完成详情
 */
public class GoodsFinishDetailDQFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    LinearLayout otherLl;
    private Callback.Cancelable post;
    /**
     * Read from the arguments in onPrepare and sent as Isyscode; it is null if onPrepare has not
     * run.
     */
    private String finishId;
    /**
     * Stays null until a successful reply; onMenuItemClick checks it before it opens anything.
     */
    private GoodsFinishEntity goodsFinishEntity;
    private ImgUploadFragment imgUploadFragment;

    public static GoodsFinishDetailDQFragment newInstance(String finishId) {
        Bundle bundle = new Bundle();
        // The same key as onPrepare reads; a mismatch would send a null id.
        bundle.putString("object_id_key", finishId);
        GoodsFinishDetailDQFragment fragment = new GoodsFinishDetailDQFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("发放完成详情");
        Bundle bundle = getArguments();
        if (bundle != null) {
            finishId = bundle.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_finish_detail_sh, container, false);
        ButterKnife.bind(this, view);
        // Unlike the add screen there is no init step; every view, the date included, is filled
        // only from the server reply.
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
        // The mark item is added after whatever the superclass puts in the menu.
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item id 0, with no group and no explicit order.
        MenuItem mnu = menu.add(Menu.NONE, 0, Menu.NONE, "标记");
        mnu.setIcon(R.mipmap.ic_menu_edit);
        // The item shows in the action bar when there is room and otherwise falls into the
        // overflow menu.
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // The fragment listens to its own item, so taps arrive in onMenuItemClick.
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if(goodsFinishEntity != null)
        {
            String planID = goodsFinishEntity.getPlanID();
            // The add screen gets the plan id taken from the record, not this screen's finish id.
            FragmentUtil.addFrament(GoodsPlanFinishAddDQFragment.newInstance(planID),true);
        }
        // Returning false lets Android go on with its normal menu handling after this listener.
        return false;
    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsFinishDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode here carries the finish id, where the plan screens send a plan id under the
        // same name.
        params.addBodyParameter("Isyscode", finishId);
        post = HttpUtil.http().post(params,new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<GoodsFinishEntity>>() {
                }.getType();
                JsonObjModel<GoodsFinishEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // A failed reply leaves goodsFinishEntity null, so the views stay empty and the
                // menu item stays inert.
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    private void setData(GoodsFinishEntity goodsFinishEntity) {
        // Stored first so the menu action can use the record once it has been shown.
        this.goodsFinishEntity = goodsFinishEntity;
        shopnameTv.setText(goodsFinishEntity.getShopName());
        depnameTv.setText(goodsFinishEntity.getDepName());
        operationManTv.setText(goodsFinishEntity.getOperationMan());
        // Here the finish date comes from the record, unlike the add screen, which shows today's
        // date.
        finishDateDateTv.setText(goodsFinishEntity.getFinishDate());

        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(goodsFinishEntity.getPhoto());
        // The photo value goes to an image-show child fragment in image_show_fl, placed each time
        // a reply is shown.
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    /**
     * view被销毁，还没被回收
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling stops a late reply from reaching setData once unbind has nulled the views.
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}
