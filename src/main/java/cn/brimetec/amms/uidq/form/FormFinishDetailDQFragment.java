/*
 * Shows the read-only details of one finished construction record, fetched from the server by its
 * id. newInstance stores the id in the arguments, and onPrepare copies it into finishId.
 * onCreateView binds the views and starts a POST; a successful response fills four text fields and
 * an image child fragment through setData. The loaded entity is kept so the menu item can open the
 * edit screen with it, and the pending request is cancelled when the view is destroyed.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.form.FormFinishEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FormFinishDetailDQFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener{


    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    /**
     * Record id sent as Isyscode; it stays null if the fragment was created without arguments.
     */
    private String finishId;
    /**
     * Null until a successful response arrives; while it is null, the menu item does nothing.
     */
    private FormFinishEntity formFinishEntity;
    /**
     * Handle to the in-flight detail request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    public static FormFinishDetailDQFragment newInstance(String object_id) {
        Bundle args = new Bundle();
        args.putString("object_id_key",object_id);
        FormFinishDetailDQFragment fragment = new FormFinishDetailDQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("建设完成详情");

        // Arguments are read here rather than in newInstance's caller, so finishId is set before
        // onCreateView issues the request.
        Bundle arguments = getArguments();
        if(arguments != null){
            finishId = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_finish_detail_sh,container,false);
        // Binding must happen before requestDetail, because the success callback writes into these
        // bound views.
        ButterKnife.bind(this,view);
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

    private void addMenuButton(Menu menu){
        // The item uses id 0 and a fixed label; clicks are routed to this fragment's
        // onMenuItemClick.
        MenuItem mnu = menu.add(Menu.NONE, 0, Menu.NONE, "标记");
        mnu.setIcon( R.mipmap.ic_menu_edit);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Tapping before the detail has loaded is ignored rather than opening the edit screen with
        // no data.
        if(formFinishEntity != null){
            FragmentUtil.addFrament(FormPlanFinishEditDQFragment.newInstance(formFinishEntity),true);
        }
        return false;
    }

    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // JsonObjModel with a FormFinishEntity payload.
                Type type = new TypeToken<JsonObjModel<FormFinishEntity>>() {}.getType();
                JsonObjModel<FormFinishEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On a response flagged unsuccessful, the views keep their layout defaults and
                // formFinishEntity stays null.
                if(jsonObjModel.isSuccess()){
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Saves the entity for the menu action, copies its four text values into the views, and hosts
     * its photo value in an image child fragment inside image_show_fl.
     */
    private void setData(FormFinishEntity data) {
        formFinishEntity = data;
        shopnameTv.setText(formFinishEntity.getShopName());
        depnameTv.setText(formFinishEntity.getDepName());
        operationManTv.setText(formFinishEntity.getOperationMan());
        finishDateDateTv.setText(formFinishEntity.getFinishDate());
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(formFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this,showFragment,R.id.image_show_fl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first and then cancelling stops a late success callback from touching views
        // that no longer exist.
        ButterKnife.unbind(this);
        if(post != null && !post.isCancelled()){
            post.cancel();
        }
    }
}
