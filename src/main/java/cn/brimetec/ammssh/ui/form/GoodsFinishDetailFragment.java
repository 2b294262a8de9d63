/*
 * Shows the details of one finished goods record fetched by its Isyscode from the
 * ShopFormGoodsFinishDetailQuerySH service. The layout is bound through data binding to the
 * returned entity, and the record's photos appear in a child image fragment. The id comes from the
 * arguments in onPrepare, and the detail is requested on view creation and again whenever the
 * screen is returned to, so edits made elsewhere show up. The edit menu opens the edit screen only
 * after a detail has loaded. The request is cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.form;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.brimetec.amms.GoodsFinisDetailhAddBinding;
import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.form.GoodsFinishEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GoodsFinishDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {

    private GoodsFinisDetailhAddBinding binding;
    /**
     * Read from the "object_id_key" argument in onPrepare; the detail request sends whatever value
     * it holds at that moment.
     */
    private String finishId;
    /**
     * Null until the first successful detail response, and while null the edit action does
     * nothing.
     */
    private GoodsFinishEntity goodsFinishEntity;
    private Callback.Cancelable post;

    public GoodsFinishDetailFragment() {

    }

    /**
     * Stores the record id under "object_id_key" so onPrepare can read it back.
     */
    public static GoodsFinishDetailFragment newInstance(String finishId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", finishId);
        GoodsFinishDetailFragment fragment = new GoodsFinishDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("发放完成详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            finishId = arguments.getString("object_id_key");
        }
        // Reloads only when coming back to this screen, since the first load is made from
        // onCreateView.
        if(isBack){
            requestDetail();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_finish_detail_sh, container, false);
        requestDetail();
        return binding.getRoot();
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
     * Adds one action with id 0, handled by this fragment.
     */
    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(0, 0, 0, "标记");
        mnu.setIcon(R.mipmap.ic_menu_edit);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Passes the loaded entity to the edit screen; before any load has succeeded a tap is
        // ignored.
        if (goodsFinishEntity != null) {
            FragmentUtil.addFrament(GoodsPlanFinishEditFragment.newInstance(goodsFinishEntity), true);
        }
        return false;
    }

    /**
     * Posts the person id and the record id; on a reported success the entity is bound to the
     * layout and passed to setData, and on failure the screen keeps what it showed before.
     */
    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsFinishDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<GoodsFinishEntity>>() {
                }.getType();
                JsonObjModel<GoodsFinishEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    GoodsFinishEntity data = jsonObjModel.getData();
                    binding.setEntity(data);
                    setData(data);
                }
            }
        });
    }

    /**
     * Stores the entity so the edit action becomes active, and places a new photo fragment for its
     * photos in image_show_fl.
     */
    private void setData(GoodsFinishEntity goodsFinishEntity) {
        this.goodsFinishEntity = goodsFinishEntity;
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(goodsFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the detail request if it is still running, so its success callback does not run
        // against a destroyed view.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}
