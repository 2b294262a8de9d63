/*
 * Records that sample units were put on display for one plan. It loads the plan's shop details by
 * plan id and lets the user build a list of product models, either by picking from a product list
 * or by scanning a barcode. The list is then submitted together with up to four photos.
 * onCreateView binds the views, sets up the photo child fragment and the list adapter, then starts
 * the detail request; setData stores the plan that submit later requires. Both add paths pass
 * through addYjData, which rejects a model code already in the list, and onDestroyView cancels any
 * of the three requests still running.
 */
package cn.brimetec.ammssh.ui.yj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.ammssh.entity.yj.YjDataEntity;
import cn.brimetec.ammssh.entity.yj.YjPlanEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;
import cn.brimetec.ammssh.ui.office.ProductSelectFragment;

import com.dtr.zxing.activity.CaptureActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 完成YJ样机
 */
public class YjPlanFinishAddFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {

    /**
     * Placed in image_upload_fl by init; submit reads the collected photos from it as Base64
     * strings.
     */
    private ImgUploadFragment imgUploadFragment;

    @Bind(R.id.image_upload_fl)
    FrameLayout imageUploadFl;
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    @Bind(R.id.yj_lv)
    UnScrollListView yjLv;
    @Bind(R.id.product_class_tv)
    TextView productClassTv;
    @Bind(R.id.memo_tv)
    TextView memoTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;

    private CommonAdapter<YjDataEntity> adapter;
    /**
     * Backing list shared by the adapter, the remove button on each row, addYjData and submit;
     * each change to it is followed by notifyDataSetChanged.
     */
    List<YjDataEntity> datas = new ArrayList<>();
    /**
     * Null until the detail request succeeds; submit refuses to run without it because the shop id
     * is read from it.
     */
    private YjPlanEntity yjPlanEntity;

    private Callback.Cancelable post;
    private Callback.Cancelable detailPost;
    private Callback.Cancelable scanPost;
    private final int CAPTURE_REQUEST_CODE = 1;
    /**
     * Sent as Isyscode to fetch the detail and as PlanID on submit.
     */
    private String planID;



    public static YjPlanFinishAddFragment newInstance(String planID) {
        Bundle args = new Bundle();
        // Stored under object_id_key, the same key onPrepare reads it back from.
        args.putString("object_id_key", planID);
        YjPlanFinishAddFragment fragment = new YjPlanFinishAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新品出样");

        Bundle arguments = getArguments();
        // Without arguments planID simply stays null.
        if (arguments != null) {
            planID = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yj_finish_add, container, false);
        // Binding must come before init, which writes to the bound date view and sets the adapter
        // on yjLv.
        ButterKnife.bind(this, view);
        init();
        requestDetail();
        return view;
    }


    private void init(){
        //日期
        finishDateDateTv.setText(DateTimeUtil.getDate());
        //图片
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The photo picker is a child fragment, so it is managed through this fragment's child
        // manager; replace leaves only one in the frame.
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();

        //列表
        adapter = new CommonAdapter<YjDataEntity>(activity, datas, R.layout.item_yj_code) {
            @Override
            public void convert(ViewHolder helper, final YjDataEntity item) {
                // Each row shows only the model text; for a picked product that is its spec and
                // product class joined by a comma.
                String message = item.getMAKTX();
                helper.setText(R.id.code_tv, message);
                helper.getView(R.id.remove_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's own item is looked up again in datas at click time, so the
                        // index stays correct after earlier rows have been removed.
                        int indexOf = datas.indexOf(item);
                        datas.remove(indexOf);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        yjLv.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code before the code is even checked.
        if (resultCode == Activity.RESULT_CANCELED) {
        } else if (requestCode == CAPTURE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanned code arrives under "data"; requestData looks the model up and adds
                // it after the user confirms.
                requestData(data.getStringExtra("data"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }


    /**
     * 右上ICON
     * @param menu
     */
    private void addMenuButton(Menu menu){
        //Menu参数
        final int OPTION_MENU_SAO = 0;
        // Item id 0 is the value onMenuItemClick switches on.
        MenuItem mnu = menu.add(Menu.NONE, OPTION_MENU_SAO, 0, "扫描上样");
        mnu.setIcon(R.mipmap.ic_menu_scan);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                Intent intent = new Intent(activity, CaptureActivity.class);
                startActivityForResult(intent, CAPTURE_REQUEST_CODE);
                break;
        }
        // Returning false does not mark the click as consumed, so the regular options-item
        // callbacks may still receive it.
        return false;
    }



    @OnClick({R.id.add_yj_btn})
    public void onAddClick(){
        ProductSelectFragment proSelectFragment = new ProductSelectFragment();
        FragmentUtil.addFrament(proSelectFragment, true);
        proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object selected) {
                // The product code becomes MATNR, the key addYjData compares for duplicates; spec
                // X1 and class TV give MAKTX "X1,TV".
                ProductEntity productEntity = (ProductEntity) selected;
                YjDataEntity yjDataEntity = new YjDataEntity();
                yjDataEntity.setMATNR(productEntity.getCinvcode());
                yjDataEntity.setMAKTX(productEntity.getCinvstd()+","+productEntity.getProductClass());
                addYjData(yjDataEntity);
            }
        });
    }


    /**
     * 提交信息
     */
    @OnClick(R.id.submit_btn)
    public void onSubmitClck(){
        submit();
    }

    /**
     * 获取数据
     */
    public void requestDetail() {
        // On a reply whose model reports success, the plan is shown through setData; any other
        // reply leaves yjPlanEntity null and keeps submit blocked.
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);

        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<YjPlanEntity>>(){}.getType();
                JsonObjModel<YjPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * 更新数据
     * @param yjPlanEntity
     */
    private void setData(YjPlanEntity yjPlanEntity) {
        // Storing the entity here is what lets submit go ahead.
        this.yjPlanEntity = yjPlanEntity;
        shopnameTv.setText(yjPlanEntity.getShopName());
        depnameTv.setText(yjPlanEntity.getDepName());
        operationManTv.setText(yjPlanEntity.getOperationMan());
        productClassTv.setText(yjPlanEntity.getProductClass());
        memoTv.setText(yjPlanEntity.getMemo());

    }

    /**
     * 提交申请
     */
    public void submit() {
        //出样日期
        String finishDate = DateTimeUtil.getDate();
        //图片
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        // The empty-list check runs before the plan check, so this message shows first when both
        // are missing.
        if(datas.size()==0){
            ToastUtil.showShort("请选择样机");
            return;
        }
        if (yjPlanEntity == null) {
            ToastUtil.showShort("未获取到出样详情");
            return;
        }

        //产品编码
        String matNRAll = "";
        // Codes are joined with "$" and no leading separator: A, B, C give "A$B$C", and a single
        // code is sent as is.
        for (int i = 0; i < datas.size(); i++) {
            YjDataEntity yjDataEntity = datas.get(i);
            String matnr = yjDataEntity.getMATNR();
            if(i==0){
                matNRAll += matnr;
            }else{
                matNRAll += "$"+matnr;
            }
        }

        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is empty here, whereas requestDetail sends the plan id under that name.
        params.addBodyParameter("Isyscode", "");
        // The date is computed again at submit time rather than read back from finishDateDateTv.
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", planID);
        params.addBodyParameter("ShopID", yjPlanEntity.getShopID());
        params.addBodyParameter("MatNRAll", matNRAll);
        // Four fields, Photo0 to Photo3, are filled in list order and left empty after the list
        // ends: with two images, Photo0 and Photo1 carry data and Photo2 and Photo3 are empty.
        // Images beyond the fourth are not sent.
        int size = imgBase64List.size();
        for (int i = 0; i < 4; i++) {
            try {
                if      (i<=size-1)    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                else                    params.addBodyParameter("Photo" + i, "");
            } catch (Exception e) {
                // An exception stops the loop, so the Photo fields after it are not added at all.
                e.printStackTrace();
                break;
            }
        }

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>(){}.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // On success the screen closes and the caller's listener receives STATE_SUCCESS;
                // the server message is shown either way.
                if(jsonBaseModel.isSuccess()){
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // All pending requests are cancelled together with the view, so their callbacks do not
        // write to views that unbind has just cleared.
        if(post!=null && !post.isCancelled())  post.cancel();
        // The detail request is cancelled here as well, since its success callback calls setData
        // on views that unbind has just cleared.
        if(detailPost!=null && !detailPost.isCancelled())  detailPost.cancel();
        if(scanPost!=null && !scanPost.isCancelled())  scanPost.cancel();
    }


    /**
     * 获取数据
     */
    public void requestData(final String barcode) {
        String path = HttpPath.getPath("ZDProductDetaiInfolWS.asmx/SaoMaQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("BARCODE", barcode);
        // This is kept in scanPost, separate from the submit request, so onDestroyView cancels both.
        scanPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<YjDataEntity>>(){}.getType();
                JsonObjModel<YjDataEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // A reply needs both a success flag and data; anything else, including a failed
                // lookup, shows the not-found message.
                if (jsonObjModel.isSuccess() && jsonObjModel.hasData()) {
                    final YjDataEntity yjDataEntity = jsonObjModel.getData();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("型号确认");
                    String message = "产品编码: "+yjDataEntity.getMATNR()+ "\n"+"产品型号: "+yjDataEntity.getMAKTX();
                    builder.setMessage(message);
                    // Cancel closes the dialog without adding; only confirm adds the model, and it
                    // still passes the duplicate check.
                    builder.setNegativeButton("取消",  null)
                            .setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    addYjData(yjDataEntity);
                                }
                            }).create().show();

                } else {
                    ToastUtil.showShort("未找到型号");
                }
            }
        });
    }

    /**
     * 添加出样机
     * @param yjDataEntity
     */
    public void addYjData(YjDataEntity yjDataEntity) {
        // Duplicates are judged by MATNR alone, so a repeated code is rejected even with a
        // different description; the incoming entity's MATNR is dereferenced directly and must not
        // be null.
        boolean has = false;
        for (int i = 0; i < datas.size(); i++) {
            YjDataEntity yjDataEntityTem = datas.get(i);
            if (yjDataEntity.getMATNR().equals(yjDataEntityTem.getMATNR())) {
                has = true;
                break;
            }
        }
        if (!has) {
            // Appending and then notifying the adapter makes the new row show at the end of the
            // list.
            datas.add(yjDataEntity);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShort("该样机已经添加");
        }
    }
}
