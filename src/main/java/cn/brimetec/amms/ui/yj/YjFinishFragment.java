/*
 * Manages the sample machines recorded for one shop. It loads the shop's details and machine list
 * from a web service, adds a machine picked in a product selector, and removes one after
 * confirmation, either from the row's button or from a result delivered to onActivityResult. The
 * shop ID comes from the arguments in onPrepare, and onCreateView builds the adapter over the
 * shared datas list before requestDetail fills it. Adding reloads the whole list on success, while
 * deleting removes the matching row locally. Each kind of request keeps its latest handle so
 * onDestroyView can cancel it.
 */
package cn.brimetec.amms.ui.yj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.amms.entity.yj.YjDataEntity;
import cn.brimetec.amms.entity.yj.YjPlanEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.office.ProductSelectFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollListView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 类描述：样机管理
 */
public class YjFinishFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {

    /**
     * onActivityResult acts only on results with this request code and RESULT_OK.
     */
    private final int CAPTURE_REQUEST_CODE = 1;
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.yj_lv)
    UnScrollListView yjLv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    /**
     * Sent as Isyscode by requestDetail, and used by addYj until details arrive; stays null when
     * the fragment has no arguments.
     */
    private String shopId;
    private CommonAdapter<YjDataEntity> adapter;
    /**
     * List handed to the adapter in init; setData refills this same object instead of assigning a
     * new one.
     */
    List<YjDataEntity> datas = new ArrayList<>();

    public static YjFinishFragment newInstance(String shopId) {
        Bundle args = new Bundle();
        // Stored under object_id_key, the key onPrepare reads back.
        args.putString("object_id_key", shopId);
        YjFinishFragment fragment = new YjFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("样机管理");
        Bundle arguments = getArguments();
        if (arguments != null) {
            shopId = arguments.getString("object_id_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yj_finish, container, false);
        ButterKnife.bind(this, view);
        // init must come first, since setData, reached from requestDetail, calls
        // notifyDataSetChanged on the adapter created there.
        init();
        requestDetail();
        return view;
    }

    private void init() {
        adapter = new CommonAdapter<YjDataEntity>(activity, datas, R.layout.item_yj_finish) {
            @Override
            public void convert(ViewHolder helper, final YjDataEntity item) {
                String MAKTX = item.getMAKTX();
                helper.setText(R.id.maktx_tv, MAKTX);
                helper.setText(R.id.finish_date_tv, "上样时间： " + item.getFinishDate());
                // The listener is reset every time a row is bound, so a reused row view acts on
                // the item it currently shows.
                helper.getView(R.id.remove_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is looked up at click time rather than captured when the row
                        // was bound, so it reflects the list as it is now.
                        int index = datas.indexOf(item);
                        finishInit(index);
                    }
                });
            }
        };
        yjLv.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            // The intent is not read on a cancelled result, since it may then be null.
            return;
        }
        if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            YjDataEntity yjDataEntity = (YjDataEntity) data.getParcelableExtra("data");
            for (int i = 0; i < datas.size(); i++) {
                YjDataEntity yjDataEntityTem = datas.get(i);
                // The returned machine is matched by YJID; if no row matches nothing happens, and
                // if several match only the first is offered for removal.
                if (yjDataEntityTem.getYJID().equals(yjDataEntity.getYJID())) {
                    finishInit(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item ID 0 is the value onMenuItemClick switches on.
        MenuItem mnu = menu.add(0, 0, 0, "添加样机");
        mnu.setIcon(R.mipmap.ic_menu_add);
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                ProductSelectFragment proSelectFragment = new ProductSelectFragment();
                FragmentUtil.addFrament(proSelectFragment, true);
                proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                    @Override
                    public void onSelect(Object o) {
                        ProductEntity productEntity = (ProductEntity) o;
                        YjDataEntity yjDataEntity = new YjDataEntity();
                        // MATNR takes the product code, and MAKTX joins spec and class with a
                        // comma, so spec A1 and class B give "A1,B".
                        yjDataEntity.setMATNR(productEntity.getCinvcode());
                        yjDataEntity.setMAKTX(productEntity.getCinvstd() + "," + productEntity.getProductClass());
                        addYj(yjDataEntity);
                    }
                });
                break;
        }
        return false;
    }

    /**
     * Takes the shop ID from yjPlanEntity, or from the argument until requestDetail has answered.
     * The finish date is always today's date.
     */
    public void addYj(YjDataEntity yjDataEntity) {
        String finishDate = DateTimeUtil.getDate();
        String matNRAll = yjDataEntity.getMATNR();
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("FinishDate", finishDate);
        params.addBodyParameter("PlanID", "-1");
        params.addBodyParameter("ShopID", yjPlanEntity == null ? shopId : yjPlanEntity.getShopID());
        params.addBodyParameter("MatNRAll", matNRAll);
        params.addBodyParameter("Photo0", "");
        params.addBodyParameter("Photo1", "");
        params.addBodyParameter("Photo2", "");
        params.addBodyParameter("Photo3", "");
        addPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                // The server message is shown either way; only success triggers a full reload, so
                // the list is refreshed from the server rather than patched locally.
                if (jsonBaseModel.isSuccess()) {
                    requestDetail();
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    /**
     * Used by delete requests, so only the latest of them is cancelled in onDestroyView.
     */
    private Callback.Cancelable post;
    /**
     * Handle of the latest add request, cancelled in onDestroyView.
     */
    private Callback.Cancelable addPost;
    /**
     * Handle of the latest detail request, cancelled in onDestroyView.
     */
    private Callback.Cancelable detailPost;

    /**
     * Sends the shop ID as Isyscode; on success setData replaces the header texts and the whole
     * list, while a failed response changes nothing and shows no message.
     */
    public void requestDetail() {

        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", shopId);
        detailPost = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<YjPlanEntity>>() {
                }.getType();
                JsonObjModel<YjPlanEntity> jsonObjModel = (JsonObjModel<YjPlanEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonObjModel.isSuccess()) {
                    setData(jsonObjModel.getData());
                }
            }
        });
    }

    /**
     * Latest details from the server; null until the first successful detail response, which is
     * what addYj checks when choosing the shop ID.
     */
    private YjPlanEntity yjPlanEntity;

    /**
     * The header texts are set first, then datas is emptied and refilled with the new dataset and
     * the adapter is told to redraw.
     */
    private void setData(YjPlanEntity yjPlanEntity) {
        this.yjPlanEntity = yjPlanEntity;
        shopnameTv.setText(yjPlanEntity.getShopName());
        depnameTv.setText(yjPlanEntity.getDepName());
        operationManTv.setText(yjPlanEntity.getOperationMan());
        datas.clear();
        List<YjDataEntity> dataset = yjPlanEntity.getDataset();
        datas.addAll(dataset);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The pending delete, add and detail requests are each cancelled, since a late response
        // would reach setData or the adapter after unbind has nulled the view fields.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (addPost != null && !addPost.isCancelled()) {
            addPost.cancel();
        }
        if (detailPost != null && !detailPost.isCancelled()) {
            detailPost.cancel();
        }
    }

    /**
     * Asks for confirmation before deleting; the negative button has no listener and only closes
     * the dialog, while the positive one passes the same index to requestData.
     */
    public void finishInit(final int index) {
        YjDataEntity entity = datas.get(index);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("是否下样所选样机?");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestData(index);
            }
        });
        builder.create().show();
    }

    /**
     * The row is removed by the YJID captured before the request, so a reload or reorder while the
     * delete is pending does not remove a different row.
     */
    public void requestData(final int index) {
        YjDataEntity yjDataEntity = datas.get(index);
        final String yjId = yjDataEntity.getYJID();
        String path = HttpPath.getPath("ZDYJInfoWS.asmx/ShopYJFinishInfoDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The same YJID is sent as Isyscode to identify the machine to delete.
        params.addBodyParameter("Isyscode", yjDataEntity.getYJID());
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (jsonBaseModel.isSuccess()) {
                    // Only the first row with the captured YJID is removed; if it is already gone
                    // the list is left unchanged but still redrawn.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getYJID().equals(yjId)) {
                            datas.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

}
