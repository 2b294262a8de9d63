/*
 * Screen for recording a finished sample placement against an existing plan. It loads the plan's
 * details by the ID passed to newInstance, then lets the user build a list of product entries
 * either by picking from ProductSelectFragment or by scanning a barcode, and posts that list with
 * up to four photos. Entries from both sources go through addYjData, which rejects duplicate MATNR
 * codes, and the shared datas list backs the adapter. submit needs both a non-empty list and the
 * plan details fetched by requestDetail. Pending requests are kept as Cancelable fields so
 * onDestroyView can cancel them.
 */
package cn.brimetec.amms.ui.yj;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.amms.entity.yj.YjDataEntity;
import cn.brimetec.amms.entity.yj.YjPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.ui.office.ProductSelectFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.dtr.zxing.activity.CaptureActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新品出样 添加
 */

public class YjPlanFinishAddFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {
    /**
     * Request code passed to startActivityForResult for the scanner; onActivityResult only handles
     * results that carry this code.
     */
    private final int CAPTURE_REQUEST_CODE = 1;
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

    /**
     * Handles of the submit, detail and scan requests, kept so onDestroyView can cancel any that
     * are still running.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable detailPost;
    private Callback.Cancelable scanPost;

    /**
     * Selected entries, shared by the adapter, addYjData, the row remove buttons and submit.
     */
    List<YjDataEntity> datas = new ArrayList<>();
    private CommonAdapter<YjDataEntity> adapter;

    private ImgUploadFragment imgUploadFragment;
    private YjPlanEntity yjPlanEntity;
    private String planID;

    /**
     * Stores the plan ID under "object_id_key"; onPrepare reads it back from the same key, so
     * planID stays null if the fragment is created without these arguments.
     */
    public static YjPlanFinishAddFragment newInstance(String planID) {

        Bundle args = new Bundle();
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
        if (null != arguments) {
            planID = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before init and requestDetail run, since both write to the bound
        // fields; the detail request starts again each time the view is created.
        View view = inflater.inflate(R.layout.fragment_yj_finish_add, container, false);
        ButterKnife.bind(this, view);
        init();
        requestDetail();


        return view;
    }

    private void init() {
        // This date is only displayed; submit takes a fresh DateTimeUtil.getDate() rather than
        // reading this text view.
        finishDateDateTv.setText(DateTimeUtil.getDate());
        // The photo picker lives in image_upload_fl as a child fragment; submit later pulls its
        // base64 images through imgUploadFragment.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();

        // Each row shows the entry's MAKTX text. The adapter holds the same datas list that
        // addYjData and submit use, so every change to datas must be followed by
        // notifyDataSetChanged.
        adapter = new CommonAdapter<YjDataEntity>(activity, datas, R.layout.item_yj_code) {
            @Override
            public void convert(ViewHolder helper, final YjDataEntity item) {
                String message = item.getMAKTX();
                helper.setText(R.id.code_tv, message);

                helper.getView(R.id.remove_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is looked up at click time rather than taken from the row
                        // position, removing the first element of datas equal to this row's item.
                        int indexOf = datas.indexOf(item);
                        datas.remove(indexOf);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
        yjLv.setAdapter(adapter);

    }

    //让可以扫描页面回传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return carrying CAPTURE_REQUEST_CODE triggers a lookup; a cancelled
        // scan is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // The scanner hands back the scanned code under "data"; requestData looks the
                    // model up and adds it after the user confirms.
                    requestData(data.getStringExtra("data"));
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    /**
     * Item id 0 is the value onMenuItemClick switches on; SHOW_AS_ACTION_IF_ROOM puts the item in
     * the action bar when space allows and in the overflow otherwise.
     */
    private void addMenuButton(Menu menu) {
        MenuItem mnu = menu.add(Menu.NONE, 0, 0, "扫描上样");
        //设置该Item的显示样子
        mnu.setIcon(R.mipmap.ic_menu_scan);
        //将条目就加到系统的ActionBar中去.
        mnu.setShowAsAction
                (MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the scanner; its result comes back through onActivityResult with
            // CAPTURE_REQUEST_CODE.
            case 0:
                Intent intent = new Intent(activity, CaptureActivity.class);
                startActivityForResult(intent, CAPTURE_REQUEST_CODE);
                break;
        }
        return false;
    }


    @OnClick(R.id.add_yj_btn)
    public void onAddClick() {
        ProductSelectFragment proSelectFragment = new ProductSelectFragment();
        FragmentUtil.addFrament(proSelectFragment, true);

        proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                ProductEntity productEntity = (ProductEntity) o;
                // Converts a picked product into an entry. Cinvcode becomes MATNR, which is the
                // key for duplicate checks. MAKTX joins the spec and the product class with a
                // comma; for example, spec X100 and class TV give "X100,TV".
                YjDataEntity yjDataEntity = new YjDataEntity();
                yjDataEntity.setMATNR(productEntity.getCinvcode());
                yjDataEntity.setMAKTX(productEntity.getCinvstd() + "," + productEntity.getProductClass());

                addYjData(yjDataEntity);
            }
        });


    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }


    //获取详情
    public void requestDetail() {


        // Fetches the plan by sending planID as Isyscode; on success setData fills the header
        // views and stores the plan for submit.
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJPlanInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", planID);

        detailPost = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        Type type = new TypeToken<JsonObjModel<YjPlanEntity>>() {
                        }.getType();
                        JsonObjModel<YjPlanEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                        // On failure nothing is filled in and yjPlanEntity stays unset, so submit
                        // stops before reading ShopID from it.
                        if (jsonObjModel.isSuccess()) {
                            setData(jsonObjModel.getData());
                        }
                    }
                });

    }

    /**
     * Keeps the plan so submit can read its ShopID; the other fields are only displayed.
     */
    private void setData(YjPlanEntity yjPlanEntity) {
        this.yjPlanEntity = yjPlanEntity;

        shopnameTv.setText(yjPlanEntity.getShopName());//商场名称
        depnameTv.setText(yjPlanEntity.getDepName());///品牌名称
        operationManTv.setText(yjPlanEntity.getOperationMan());///操作人员
        productClassTv.setText(yjPlanEntity.getProductClass());///产品大类
        memoTv.setText(yjPlanEntity.getMemo());//备注
    }

    //添加提交
    public void submit() {
        final String finishDate = DateTimeUtil.getDate();
        // Images are collected before validation, but nothing is sent unless the list is non-empty
        // and the plan has loaded.
        final List<String> imgBase64List = imgUploadFragment.getImgBase64List();

        if (datas.size() == 0) {
            ToastUtil.showShort("请选择样机");
            return;
        }

        // This is checked after the empty-list test, so when both conditions fail the user sees
        // the missing-selection toast first.
        if (yjPlanEntity == null) {
            ToastUtil.showShort("未获取到出样详情");
            return;
        }


        // Joins every MATNR code with "$" and no trailing separator. For example, A1, B2 and C3
        // give "A1$B2$C3", while a single entry gives just its code.
        String matNRAll = "";
        for (int i = 0; i < datas.size(); i++) {
            YjDataEntity yjDataEntity = datas.get(i);
            String matnr = yjDataEntity.getMATNR();
            if (i == 0) {
                matNRAll += matnr;
            } else {
                matNRAll += "$" + matnr;
            }
        }

        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // Isyscode is sent empty here and the plan ID travels in PlanID, whereas in requestDetail
        // the same Isyscode key carries the plan ID.
        params.addBodyParameter("Isyscode", "");//主子关联
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", planID);///新品出样编号
        params.addBodyParameter("ShopID", yjPlanEntity.getShopID());//商场ID
        params.addBodyParameter("MatNRAll", matNRAll);///多个：$
        int size = imgBase64List.size();
        // Sends four fields, Photo0 to Photo3. With two images, Photo0 and Photo1 hold them and
        // Photo2 and Photo3 are empty strings; images past the fourth are not sent.
        for (int i = 0; i < 4; i++) {
            try {
                if (i <= (size - 1)) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }


        // Posts the finish record; the handle goes into post so it can be cancelled along with the
        // view.
        post = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Type type = new TypeToken<JsonBaseModel>() {
                        }.getType();
                        JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                        // Only a successful result closes this screen and reports STATE_SUCCESS to
                        // the listener; the server message is shown in both cases.
                        if (jsonBaseModel.isSuccess()) {
                            //提交成功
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
        // Unbinding nulls the view fields, and the pending requests are cancelled next because
        // callbacks such as setData write to those views.
        ButterKnife.unbind(this);

        if (null != post && !post.isCancelled()) {
            post.cancel();
        }

        if (null != detailPost && !detailPost.isCancelled()) {
            detailPost.cancel();
        }

        if (null != scanPost && !scanPost.isCancelled()) {
            scanPost.cancel();
        }
    }


    //获取扫描二维码的产品
    public void requestData(String barcode) {

        // Looks up the scanned barcode; a reply that is not a success or carries no data is
        // treated as not found.
        String path = HttpPath.getPath("ZDProductDetaiInfolWS.asmx/SaoMaQuery");
        RequestParams params = HttpUtil.params(path);

        params.addBodyParameter("BARCODE", barcode);

        // This is kept in scanPost, separate from the submit request, so onDestroyView cancels both.
        scanPost = HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        Type type = new TypeToken<JsonObjModel<YjDataEntity>>() {
                        }.getType();
                        JsonObjModel<YjDataEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                        if (jsonObjModel.isSuccess() && jsonObjModel.hasData()) {
                            final YjDataEntity yjDataEntity = jsonObjModel.getData();
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("型号确认");
                            String message = "产品编码: " + yjDataEntity.getMATNR() + "\n产品型号: " + yjDataEntity.getMAKTX();
                            builder.setMessage(message);
                            // Cancel just closes the dialog. Confirm sends the entry through
                            // addYjData, so a scanned code already in the list is rejected there.
                            builder.setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            addYjData(yjDataEntity);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            ToastUtil.showShort("未找到型号");
                        }

                    }
                });


    }


    //添加样机
    public void addYjData(YjDataEntity yjDataEntity) {
        // Compares MATNR with each existing entry in turn; a match stops the loop, and the new
        // entry is then dropped with a toast instead of being added.
        boolean has = false;
        for (int i = 0; i < datas.size(); i++) {
            YjDataEntity yjDataEntityTem = datas.get(i);
            if (yjDataEntity.getMATNR().equals(yjDataEntityTem.getMATNR())) {
                has = true;
                break;
            }
        }

        if (!has) {
            datas.add(yjDataEntity);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShort("该样机已经添加");
        }
    }
}
