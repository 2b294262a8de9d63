/*
 * Shows the details of one completed build record, fetched from the server by an id passed in when
 * the fragment is created. newInstance stores the id in the arguments, and onPrepare reads it back
 * into finishId. onCreateView binds the views and calls requestDetail, which posts the id and the
 * current person id. A successful JSON reply goes to setData, which fills the text fields and
 * hides each cost row that has no amount. The loaded entity is kept so the toolbar button can open
 * the edit screen with it, and onDestroyView unbinds the views and cancels any pending request.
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

/**
 * Registers itself as the listener for the single toolbar item that addMenuButton creates.
 */
public class FormFinishDetailFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {


    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.bxshow_tv)
    TextView bxshowTv;
    @Bind(R.id.bxshow_fee_tv)
    TextView bxshowFeeTv;
    @Bind(R.id.bx_ll)
    LinearLayout bxLl;
    @Bind(R.id.bgshow_tv)
    TextView bgshowTv;
    @Bind(R.id.bgshow_fee_tv)
    TextView bgshowFeeTv;
    @Bind(R.id.bg_ll)
    LinearLayout bgLl;
    @Bind(R.id.xyjshow_tv)
    TextView xyjshowTv;
    @Bind(R.id.xyjshow_fee_tv)
    TextView xyjshowFeeTv;
    @Bind(R.id.xyj_ll)
    LinearLayout xyjLl;
    @Bind(R.id.ktshow_tv)
    TextView ktshowTv;
    @Bind(R.id.ktshow_fee_tv)
    TextView ktshowFeeTv;
    @Bind(R.id.kt_ll)
    LinearLayout ktLl;
    @Bind(R.id.doorhead_tv)
    TextView doorheadTv;
    @Bind(R.id.doorhead_fee_tv)
    TextView doorheadFeeTv;
    @Bind(R.id.doorhead_ll)
    LinearLayout doorheadLl;
    @Bind(R.id.paint_tv)
    TextView paintTv;
    @Bind(R.id.paint_fee_tv)
    TextView paintFeeTv;
    @Bind(R.id.paint_ll)
    LinearLayout paintLl;
    @Bind(R.id.shopother_tv)
    TextView shopotherTv;
    @Bind(R.id.shopother_fee_tv)
    TextView shopotherFeeTv;
    @Bind(R.id.shopother_ll)
    LinearLayout shopotherLl;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.image_type_tv)
    TextView imageTypeTv;
    @Bind(R.id.note_tv)
    TextView noteTv;
    @Bind(R.id.tv_shop_code)
    TextView tvShopCode;
    /**
     * Read from the arguments in onPrepare; if no arguments were set it stays null and is sent as
     * the Isyscode parameter anyway.
     */
    private String finishId;
    /**
     * Handle to the latest request; requestDetail and onDestroyView use it to cancel a request
     * still in flight.
     */
    private Callback.Cancelable post;
    /**
     * Null until the first successful reply, which keeps the menu button inert before data
     * arrives.
     */
    private FormFinishEntity formFinishEntity;

    /**
     * The key written here must match the one onPrepare reads, or finishId is never set.
     */
    public static FormFinishDetailFragment newInstance(String objId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", objId);
        FormFinishDetailFragment fragment = new FormFinishDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPrepare(boolean cache) {
        super.onPrepare(cache);
        setTitle("建设完成详情");
        Bundle arguments = getArguments();
        if (arguments != null) {
            finishId = arguments.getString("object_id_key");
        }
        // Loads again only when cache is true; onCreateView always loads, so both paths can issue
        // a request, and requestDetail cancels the earlier one before post takes the later one.
        if (cache) {
            requestDetail();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_finish_detail, container, false);
        // Binding must happen before requestDetail so that setData, which runs later on success,
        // finds the fields assigned.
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

    private void addMenuButton(Menu menu) {
        // The item is added with no id, so it can only be told apart through the listener attached
        // below, not through onOptionsItemSelected.
        MenuItem mnu = menu.add(Menu.NONE, Menu.NONE, 0, "标记");
        mnu.setIcon(R.mipmap.ic_menu_edit);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    /**
     * Opens the edit fragment with the entity loaded by setData. Returning false leaves the click
     * unconsumed, so normal menu dispatch still runs afterwards.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (formFinishEntity != null) {
            FragmentUtil.addFrament(FormPlanFinishEditFragment.newInstance(formFinishEntity), true);
        }
        return false;
    }

    /**
     * Each call builds a fresh POST to the detail query service, identified by the current person
     * and by finishId.
     */
    public void requestDetail() {
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormFinishInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", finishId);
        // Cancelling before reassigning post keeps only one detail request in flight, so an older
        // reply cannot overwrite the screen after a newer request has started.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The TypeToken keeps the generic argument, so Gson builds a FormFinishEntity
                // inside the wrapper instead of a generic map.
                Type type = new TypeToken<JsonObjModel<FormFinishEntity>>(){}.getType();
                JsonObjModel<FormFinishEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // A reply whose success flag is false leaves the screen as it was, with no message
                // shown.
                if(jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }

            }
        });
    }

    /**
     * Stores the entity first so the menu button can use it, then writes the plain text fields
     * with no checks.
     */
    private void setData(FormFinishEntity formFinishEntity) {
        this.formFinishEntity = formFinishEntity;

        shopnameTv.setText(formFinishEntity.getShopName());
        depnameTv.setText(formFinishEntity.getDepName());
        operationManTv.setText(formFinishEntity.getOperationMan());
        finishDateDateTv.setText(formFinishEntity.getFinishDate());
        imageTypeTv.setText(formFinishEntity.getImageType());
        noteTv.setText(formFinishEntity.getNote());
        tvShopCode.setText(formFinishEntity.getShopCode());

        String bxShow = formFinishEntity.getBXShow();
        // A cost row is shown only when its amount is not null, not empty and not exactly "0.00".
        // For example "12.50" becomes "12.50元" next to its fee, while "0.00" hides the whole row.
        // "0" does not match the string comparison and is shown as "0元". No branch makes a hidden
        // row visible again, so a row hidden on one call stays hidden on later calls.
        if(bxShow!=null && !bxShow.equals("") && !bxShow.equals("0.00")) {
            bxshowTv.setText(bxShow + "元");
            bxshowFeeTv.setText(formFinishEntity.getBXShowFee() + "元");
        }else {
            bxLl.setVisibility(View.GONE);
        }

        String bgShow = formFinishEntity.getBGShow();
        if(bgShow!=null && !bgShow.equals("") && !bgShow.equals("0.00")) {
            bgshowTv.setText(bgShow + "元");
            bgshowFeeTv.setText(formFinishEntity.getBGShowFee() + "元");
        }else {
            bgLl.setVisibility(View.GONE);
        }

        String xyjShow = formFinishEntity.getXYJShow();
        if(xyjShow!=null && !xyjShow.equals("") && !xyjShow.equals("0.00")) {
            xyjshowTv.setText(xyjShow + "元");
            xyjshowFeeTv.setText(formFinishEntity.getXYJShowFee() + "元");
        }else {
            xyjLl.setVisibility(View.GONE);
        }

        String ktShow = formFinishEntity.getKTShow();
        if(ktShow!=null && !ktShow.equals("") && !ktShow.equals("0.00")) {
            ktshowTv.setText(ktShow + "元");
            ktshowFeeTv.setText(formFinishEntity.getKTShowFee() + "元");
        }else {
            ktLl.setVisibility(View.GONE);
        }

        String doorHead = formFinishEntity.getDoorHead();
        if(doorHead!=null && !doorHead.equals("") && !doorHead.equals("0.00")) {
            doorheadTv.setText(doorHead + "元");
            doorheadFeeTv.setText(formFinishEntity.getDoorHeadFee() + "元");
        }else {
            doorheadLl.setVisibility(View.GONE);
        }

        String paint = formFinishEntity.getPaint();
        if(paint!=null && !paint.equals("") && !paint.equals("0.00")) {
            paintTv.setText(paint + "元");
            paintFeeTv.setText(formFinishEntity.getPaintFee() + "元");
        }else {
            paintLl.setVisibility(View.GONE);
        }

        String shopOther = formFinishEntity.getShopOther();
        if(shopOther!=null && !shopOther.equals("") && !shopOther.equals("0.00")) {
            shopotherTv.setText(shopOther + "元");
            shopotherFeeTv.setText(formFinishEntity.getShopOtherFee() + "元");
        }else {
            shopotherLl.setVisibility(View.GONE);
        }

        // The photo value is handed to a child fragment placed in image_show_fl, so each
        // successful load puts a new image fragment into that container.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(formFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);

    }

    /**
     * Unbinding nulls the view fields, and the pending request is then cancelled so that no
     * request started by this view keeps running once its views are gone.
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
