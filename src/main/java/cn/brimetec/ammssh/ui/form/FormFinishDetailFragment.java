/*
 * Shows one construction-completion record fetched by id. newInstance stores the id in the
 * arguments, onPrepare reads it into finishId and sets the title, and onCreateView inflates the
 * data-bound layout and calls requestDetail. A successful reply is bound to the layout and passed
 * to setData, which keeps the record and places a photo child fragment. The toolbar's 标记 item
 * opens FormPlanFinishEditFragment for that record, but only after it has loaded. The pending
 * request is held in post so that onDestroyView can cancel it.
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

import cn.brimetec.amms.FormFinishDetailBinding;
import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.form.FormFinishEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadShowFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 建设完成详情
 */
public class FormFinishDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {
    private FormFinishDetailBinding binding;
    /**
     * Set from the "object_id_key" argument in onPrepare. requestDetail sends it as-is, so it is
     * null if onPrepare has not run yet.
     */
    private String finishId;
    private Callback.Cancelable post;
    /**
     * Last record from a successful reply. It stays null until a reply succeeds, and the menu
     * click checks it.
     */
    private FormFinishEntity formFinishEntity;

    public static FormFinishDetailFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("object_id_key", id);
        FormFinishDetailFragment fragment = new FormFinishDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("建设完成详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            finishId = arguments.getString("object_id_key");
        }
        // When isBack is true the detail is requested again, which replaces the bound record and
        // the photo fragment.
        if (isBack) {
            requestDetail();
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_finish_detail_sh, container, false);
        View view = binding.getRoot();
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

    private void addMenuButton(Menu menu) {
        // The item id and order are both Menu.NONE, so only the listener set here identifies this
        // item. It shows as an action when the bar has room.
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "标记");
        mnu.setIcon(R.mipmap.ic_menu_edit);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Tapping before a detail has loaded does nothing, because there is no record to pass to
        // the edit screen.
        if (formFinishEntity != null)
            FragmentUtil.addFrament(FormPlanFinishEditFragment.newInstance(formFinishEntity), true);
        return false;

    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormFinishInfoDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        // The handle is kept so that onDestroyView can cancel the request.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<FormFinishEntity>>() {
                }.getType();
                JsonObjModel<FormFinishEntity> jsonObjModel = (JsonObjModel<FormFinishEntity>) GsonUtil.GsonToBean(result, type);
                // A reply that parses but does not report success leaves the view and
                // formFinishEntity unchanged and shows no message.
                if (jsonObjModel.isSuccess()) {
                    FormFinishEntity data = jsonObjModel.getData();
                    binding.setFormFinish(data);
                    setData(data);
                }

            }

        });
    }

    private void setData(FormFinishEntity formFinishEntity) {
        this.formFinishEntity = formFinishEntity;
        // Each successful load installs a new ImgUploadShowFragment in image_show_fl, built from
        // the record's photo value.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(formFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a request still in flight so its callback does not bind into a view that has
        // been destroyed.
        if (post != null && !post.isCancelled())
            post.cancel();
    }

}
